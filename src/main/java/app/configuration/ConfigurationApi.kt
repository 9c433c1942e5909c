/*
 * Declares the Retrofit GET call that fetches remote configuration for a given country code.
 */
package app.configuration

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationApi {
    @GET("rest_api/configuration/")
    suspend fun fetchConfiguration(
        @Query("country_code") countryCode: String,
    ): Response<ConfigurationApiJson>
}
