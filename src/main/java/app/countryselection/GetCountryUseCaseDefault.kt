package app.countryselection

import app.country.CountryRepository
import app.country.SelectedCountryResult

class GetCountryUseCaseDefault(private val repository: CountryRepository) : GetCountryUseCase {
    override suspend fun invoke(): CountrySelectionResult {
        // Every result except SelectedCountrySuccess becomes Failure, so callers can't tell which
        // case happened.
        return when (val result = repository.getSelectedCountry()) {
            is SelectedCountryResult.SelectedCountrySuccess -> CountrySelectionResult.Success(
                CountryResult(result.selectedCountry.name, result.selectedCountry.code)
            )

            else -> CountrySelectionResult.Failure
        }
    }
}
