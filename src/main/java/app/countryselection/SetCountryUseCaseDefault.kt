/*
 * Passes only the CountryUi code to updateCountry and maps each repository result to a
 * SetCountryResult.
 */
package app.countryselection

import app.country.CountryRepository
import app.country.UpdateCountryResult
import app.countryselection2.CountryUi

class SetCountryUseCaseDefault(private val repository: CountryRepository) : SetCountryUseCase {
    override suspend fun invoke(country: CountryUi): SetCountryResult {
        // With no else branch, this when compiles only while these three cases cover every
        // UpdateCountryResult.
        return when (repository.updateCountry(country.code)) {
            UpdateCountryResult.UpdateCountrySuccess -> SetCountryResult.Updated
            UpdateCountryResult.UpdateCountryNetworkError -> SetCountryResult.Invalid
            UpdateCountryResult.UpdateCountryInvalid -> SetCountryResult.NotFound
        }
    }
}
