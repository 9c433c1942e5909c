/*
 * Fetches countries from CountryRepository and converts each one, in order, to a CountryResult
 * holding its name and code.
 */
package app.countryselection

import app.country.CountriesResult
import app.country.CountryRepository

class GetCountryListUseCaseDefault(private val repository: CountryRepository) :
    GetCountryListUseCase {
    override suspend fun invoke(): CountryListResult {
        // Only CountriesSuccess yields a list; every other repository result becomes Failure, so
        // the cause is not passed on.
        return when (val result: CountriesResult = repository.getCountries()) {
            is CountriesResult.CountriesSuccess -> {
                CountryListResult.Success(result.countries.map { CountryResult(it.name, it.code) })
            }

            else -> CountryListResult.Failure
        }
    }
}
