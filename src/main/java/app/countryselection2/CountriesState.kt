/*
 * Immutable snapshot the country screen renders: loading flag, rows and title.
 */
package app.countryselection2

data class CountriesState(val isLoading: Boolean, val countries: List<CountryUi>, val screenTitle: String)
