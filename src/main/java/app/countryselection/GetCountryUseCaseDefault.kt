package app.countryselection

import app.country.CountryRepository
import app.country.SelectedCountryResult

class GetCountryUseCaseDefault(private val repository: CountryRepository) : GetCountryUseCase {
    override suspend fun invoke(): CountrySelectionResult {
        // Every result except Success becomes Failure, so callers can't tell which
        // case happened.
        return when (val result = repository.getSelectedCountry()) {
            is SelectedCountryResult.Success -> CountrySelectionResult.Success(
                CountryResult(result.selectedCountry.name, result.selectedCountry.code)
            )

            else -> CountrySelectionResult.Failure
        }
    }
}
