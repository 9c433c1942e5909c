package app.configuration

import x10.a0_2
import z10.f_2
import z10.t_2

/**
 * The country code comes from the user profile, or else the injected locale.
 */
interface ConfigurationApi {
    @f_2("rest_api/configuration/")
    suspend fun fetchConfiguration(
        @t_2("country_code") countryCode: String,
    ): a0_2<ConfigurationApiJson>
}
