/*
 * Outcome of loading countries: the mapped list, or a Failure object.
 */
package app.countryselection

sealed class CountryListResult {
    data class Success(val countriesResult: List<CountryResult>) : CountryListResult()
    object Failure : CountryListResult()
}
