/*
 * Contract for reading the selected country, changing it, and listing countries.
 */
package app.country

interface CountryRepository {

    suspend fun getSelectedCountry(): SelectedCountryResult

    suspend fun updateCountry(country: String): UpdateCountryResult

    fun getCountries(): CountriesResult
}
