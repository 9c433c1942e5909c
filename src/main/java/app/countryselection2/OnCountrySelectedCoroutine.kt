/*
 * Handles a tapped country: the coroutine class wraps the selection so a click listener can launch
 * it, and the extension on CountrySelectionViewModel does the work. It shows loading while the
 * set-country use case runs and logs the choice. It then turns the result into an error snackbar
 * event, or into a back-navigation event followed by analytics and a user-property update.
 */
package app.countryselection2

import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserPropertyChange
import app.analytics.tracking.userProperties
import app.countryselection.SetCountryResult
import app.logging.LogRegistry
import com.dalterel.account.countrySelection.view.CountrySelectionViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineScope

/** The country row's click (ItemClickListener kind 1) as the coroutine it launches: [onCountrySelected]. */
class OnCountrySelectedCoroutine(private val viewModel: CountrySelectionViewModel, private val country: CountryUi) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the selection runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onCountrySelected(country)
}

suspend fun CountrySelectionViewModel.onCountrySelected(country: CountryUi) {
    _state.value = _state.value.copy(isLoading = true)

    val result = setCountryUseCase.invoke(country)
    // Loading is cleared before the result is examined, so it ends on each of the three result
    // branches.
    _state.value = _state.value.copy(isLoading = false)

    LogRegistry.Logger.info("CountrySelectionViewModel", "Selected country ${country.name}. Code: ${country.code}")

    when (result) {
        SetCountryResult.Invalid -> {
            val errorEvent = CountrySelectionEvent.SnackBarError(context.getString(R.string.error_no_internet))
            _events.emit(errorEvent)
        }

        SetCountryResult.NotFound -> {
            val errorEvent = CountrySelectionEvent.SnackBarError(context.getString(R.string.error_generic))
            _events.emit(errorEvent)
        }

        SetCountryResult.Updated -> {
            _events.emit(CountrySelectionEvent.NavigateBack)
            analyticsTracker.track(AnalyticsEvent.CountrySelected(country.code))
            userProperties(analyticsTracker) {
                userCountry = UserPropertyChange.Update(country.code)
            }
        }
    }
}
