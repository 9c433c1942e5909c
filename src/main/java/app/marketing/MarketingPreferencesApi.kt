package app.marketing

import x10.a0_2
import z10.a_2
import z10.f_2
import z10.p_2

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
