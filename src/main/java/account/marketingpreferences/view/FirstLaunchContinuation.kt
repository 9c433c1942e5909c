/*
 * Loads preferences for a first launch. It stores the notification flag on the view model and
 * shows loading around the fetch. It then either maps the result into the list and emits a refresh
 * event, or emits a failure event.
 */
package account.marketingpreferences.view

import com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel
import com.dalterel.account.marketingpreferences.domain.ToggleResult
import account.marketingpreferences.view.MarketingPreferencesEvent.RefreshPreferences
import account.marketingpreferences.view.MarketingPreferencesEvent.ShowUpdateFailed

internal suspend fun MarketingPreferencesViewModel.firstLaunch(enabled: Boolean) {
    notificationsEnabled = enabled
    mutableState.value = mutableState.value.copy(isLoading = true)
    val result = getMarketingPreferencesUseCase(enabled)
    // Loading is cleared before the result is checked, so it ends on both outcomes.
    mutableState.value = mutableState.value.copy(isLoading = false)
    if (result is ToggleResult.Success) {
        mutableState.value = mutableState.value.copy(
            preferences = mapItems(result)
        )
        mutableEvents.emit(RefreshPreferences)
    } else if (result == ToggleResult.Failure) {
        mutableEvents.emit(ShowUpdateFailed)
    }
}
