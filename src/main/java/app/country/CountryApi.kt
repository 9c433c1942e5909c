/*
 * Retrofit endpoint that sends the chosen country to the account profile by PUT, with a Void-typed
 * response body.
 */
package app.country

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

internal interface CountryApi {

    @PUT("/rest_api/account/profile/")
    suspend fun updateProfile(
        @Body countryRequest: UpdateCountryRequestJson
    ): Response<Void>
}
