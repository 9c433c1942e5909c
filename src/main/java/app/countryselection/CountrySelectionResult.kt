/*
 * Outcome of reading the selected country: that country, or a Failure object.
 */
package app.countryselection

sealed class CountrySelectionResult {
    data class Success(val selectedCountry: CountryResult) : CountrySelectionResult()
    object Failure : CountrySelectionResult()
}
