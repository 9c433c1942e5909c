/*
 * Outcome of a country listing: a list of countries, or an empty marker.
 */
package app.country

sealed class CountriesResult {

    class CountriesSuccess(
        val countries: List<CountryResponse>
    ) : CountriesResult()

    object CountriesEmpty : CountriesResult()
}
