/*
 * Selected-country lookup result: a country, or SelectedCountryNone when the cache gives none.
 */
package app.country

sealed class SelectedCountryResult {

    data class Success(
        val selectedCountry: CountryResponse
    ) : SelectedCountryResult()

    object SelectedCountryNone : SelectedCountryResult()
}
