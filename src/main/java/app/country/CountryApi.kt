package app.country

import x10.a0_2
import z10.a_2
import z10.p_2

internal interface CountryApi {

    /**
     * Typed with Void because callers read only a(), never a body.
     */
    @p_2("/rest_api/account/profile/")
    suspend fun updateProfile(
        @a_2 countryRequest: UpdateCountryRequestJson
    ): a0_2<Void>
}
