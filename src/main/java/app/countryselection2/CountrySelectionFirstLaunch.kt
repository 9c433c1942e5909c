/*
 * Loads the country list for the selection screen on first launch, raising the loading flag around
 * the use-case call and then either emitting a snackbar error or storing the mapped countries.
 */
package app.countryselection2

import app.countryselection.CountryListResult
import com.dalterel.account.countrySelection.view.CountrySelectionViewModel
import com.dalterel.lystapp.R

suspend fun CountrySelectionViewModel.onFirstLaunch() {
    state.value = state.value.copy(isLoading = true)
    val result = getCountryListUseCase.invoke()
    state.value = state.value.copy(isLoading = false)
    when (result) {
        // On failure the existing country list is left unchanged.
        CountryListResult.Failure -> {
            events.emit(CountrySelectionEvent.SnackBarError(context.getString(R.string.error_generic)))
        }
        is CountryListResult.Success -> {
            state.value = state.value.copy(
                countries = result.countriesResult.map {
                    CountryUi(name = it.name, code = it.code)
                }
            )
        }
    }
}
