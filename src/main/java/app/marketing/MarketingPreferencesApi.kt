package app.marketing

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2

internal interface MarketingPreferencesApi {
    /**
     * Both calls use the same path and return the same response type.
     */
    @f_2("/rest_api/account/notifications/")
    suspend fun fetchPreferences(): a0_2<MarketingPreferencesResponse>

    @p_2("/rest_api/account/notifications/")
    suspend fun updatePreferences(
        @a_2 request: MarketingPreferencesRequest
    ): a0_2<MarketingPreferencesResponse>
}
