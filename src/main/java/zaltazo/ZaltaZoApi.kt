package zaltazo

import sv.n_2
import x10.a0_2
import z10.a_2
import z10.p_2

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
