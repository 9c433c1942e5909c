/*
 * Retrofit PUT endpoints for marketing and notification preferences. Suspend calls returning
 * Response do not throw on non-2xx replies, so callers must check isSuccessful.
 */
package zaltazo

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface ZaltaZoApi {

    @PUT("/rest_api/account/profile/")
    suspend fun updateMarketingEmails(
            @Body request: UpdateMarketingEmailsRequestJson
    ): Response<Void>

    @PUT("/rest_api/account/notifications/")
    suspend fun updatePushPreferences(
            @Body request: MarketingPushRequestJson
    ): Response<Unit>

}
