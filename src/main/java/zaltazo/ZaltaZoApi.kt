package zaltazo

import kotlin.Unit as n_2
import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.PUT as p_2

interface ZaltaZoApi {

    @p_2("/rest_api/account/profile/")
    suspend fun updateMarketingEmails(
            @a_2 request: UpdateMarketingEmailsRequestJson
    ): a0_2<Void>

    @p_2("/rest_api/account/notifications/")
    suspend fun updatePushPreferences(
            @a_2 request: MarketingPushRequestJson
    ): a0_2<n_2>

}
