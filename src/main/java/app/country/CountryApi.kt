package app.country

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.PUT as p_2

internal interface CountryApi {

    /**
     * Typed with Void because callers read only a(), never a body.
     */
    @p_2("/rest_api/account/profile/")
    suspend fun updateProfile(
        @a_2 countryRequest: UpdateCountryRequestJson
    ): a0_2<Void>
}
