package app.country

import xc.b_2

/**
 * Holds the code passed to updateCountry, unchanged.
 */
internal data class UpdateCountryRequestJson(
    @b_2("country")
    private val selectedCountry: String
)
