/*
 * Retrofit endpoints on one path: GET reads the notification settings and PUT replaces them, both
 * answering with the settings list.
 */
package app.marketing

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface MarketingPreferencesApi {
    @GET("/rest_api/account/notifications/")
    suspend fun fetchPreferences(): Response<MarketingPreferencesResponse>

    @PUT("/rest_api/account/notifications/")
    suspend fun updatePreferences(
        @Body request: MarketingPreferencesRequest
    ): Response<MarketingPreferencesResponse>
}
