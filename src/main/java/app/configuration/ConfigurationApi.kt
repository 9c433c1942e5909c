package app.configuration

import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

/**
 * The country code comes from the user profile, or else the injected locale.
 */
interface ConfigurationApi {
    @f_2("rest_api/configuration/")
    suspend fun fetchConfiguration(
        @t_2("country_code") countryCode: String,
    ): a0_2<ConfigurationApiJson>
}
