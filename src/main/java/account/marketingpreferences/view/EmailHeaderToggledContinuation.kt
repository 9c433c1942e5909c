/*
 * Applies a header switch for one preference type. Every preference item of that type gets its
 * enabled flag set to checked, and the whole item list goes to the update use case with the
 * enabled value. On success the state takes the mapped result, a refresh event is emitted and
 * analytics records the group toggle. On failure the list read at the start is written back and a
 * failure event is emitted.
 */
package account.marketingpreferences.view

import com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel
import com.dalterel.account.marketingpreferences.domain.PreferenceType
import com.dalterel.account.marketingpreferences.domain.ToggleResult
import account.marketingpreferences.view.PreferencesUiModel.PreferencesItemUI as PreferenceItem
import account.marketingpreferences.view.MarketingPreferencesEvent.RefreshPreferences
import account.marketingpreferences.view.MarketingPreferencesEvent.ShowUpdateFailed
import kotlinx.coroutines.flow.update

internal suspend fun MarketingPreferencesViewModel.emailHeaderToggled(
        enabled: Boolean,
        checked: Boolean,
        type: PreferenceType
    ) {
        val originalPreferences = mutableState.value.preferences
        // Only PreferenceItem entries are kept, so any other kind of list entry is left out of
        // what the use case receives.
        val items = originalPreferences
            .filterIsInstance<PreferenceItem>()
            .map { if (it.type == type) it.copy(enabled = checked) else it }
        when (val result = updateMarketingPreferencesUseCase(enabled, items)) {
            is ToggleResult.Success -> {
                mutableState.update {
                    it.copy(
                        preferences = mapItems(result)
                    )
                }
                mutableEvents.emit(RefreshPreferences)
                analyticsTracker.onGroupToggled(checked, type)
            }
            ToggleResult.Failure -> {
                // Overwrites preferences with the snapshot, replacing any change made to it while
                // the update ran.
                mutableState.update { it.copy(preferences = originalPreferences) }
                mutableEvents.emit(ShowUpdateFailed)
            }
        }
    }
