/*
 * Handles one item's switch by first marking loading and flipping that item's enabled flag in
 * state so the change shows at once. Turning push off rolls the flip back and emits a permission
 * dialog event instead of updating. Any other change sends the flipped item list to the update use
 * case. Success replaces the whole state with the mapped result, emits a refresh and records
 * analytics. Failure puts back the list from before the flip and emits a failure event.
 */
package account.marketingpreferences.view

import com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel
import com.dalterel.account.marketingpreferences.domain.PreferenceType
import com.dalterel.account.marketingpreferences.domain.ToggleResult
import account.marketingpreferences.view.PreferencesUiModel.PreferencesItemUI as PreferenceItem
import account.marketingpreferences.view.MarketingPreferencesEvent.RefreshPreferences
import account.marketingpreferences.view.MarketingPreferencesEvent.ShowPermissionRefusedDialog
import account.marketingpreferences.view.MarketingPreferencesEvent.ShowUpdateFailed
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.update

internal suspend fun MarketingPreferencesViewModel.onPreferenceToggled(
        itemToUpdate: PreferenceItem,
        newEnabled: Boolean
    ) {
        mutableState.update { it.copy(isLoading = true) }
        val originalPreferences  = mutableState.value.preferences
        mutableState.update {
            // Items are matched by data-class equality, so a copy whose fields differ from the
            // state entry is not flipped.
            it.copy(preferences = originalPreferences.map { preference ->
                if(preference == itemToUpdate) {
                    // Inverts the item's own flag instead of using newEnabled, so a switch moving
                    // from false to true shows true.
                    itemToUpdate.copy(enabled = !itemToUpdate.enabled)
                } else {
                    preference
                }
            })
        }

        // Turning push off restores the previous list and asks the user through a dialog.
        if(itemToUpdate.type == PreferenceType.PUSH_TYPE && newEnabled.not()){
            // Execution stops after the dialog, so no update is sent for this toggle.
            mutableState.update { it.copy(isLoading = false, preferences = originalPreferences) }
            mutableEvents.emit(
                ShowPermissionRefusedDialog(
                    title = strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_title),
                    message = strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_message),
                    positiveButton = strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_positive_button),
                    negativeButton = strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_negative_button)
                )
            )
            return
        }

        // Read after the push branch has returned early, so this is the flipped list.
        val items = mutableState.value.preferences.filterIsInstance<PreferenceItem>()
        // Throws NoSuchElementException if no item has this id; the item found carries the flipped
        // flag and is what analytics receives.
        val item = items.first { it.id == itemToUpdate.id }
        when (val result = updateMarketingPreferencesUseCase(newEnabled, items)) {
            is ToggleResult.Success -> {
                mutableState.update {
                    // A fresh state object, which also clears isLoading.
                    MarketingPreferencesState(
                        isLoading = false,
                        preferences = mapItems(result)
                    )
                }
                mutableEvents.emit(RefreshPreferences)
                analyticsTracker.onItemToggled(item)
            }
            ToggleResult.Failure -> {
                // Puts back the list captured before the flip.
                mutableState.update { it.copy(preferences = originalPreferences) }
                mutableEvents.emit(ShowUpdateFailed)
            }
        }
    }
