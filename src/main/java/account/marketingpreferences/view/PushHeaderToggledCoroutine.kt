/*
 * Applies a group header toggle as a suspending view model extension that writes mutableState and
 * emits to mutableEvents. Control sets the loading flag, then either shows a refusal dialog or
 * makes an update call, and that call's result decides whether the list is restored or replaced.
 */
package account.marketingpreferences.view

import com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel
import com.dalterel.account.marketingpreferences.domain.PreferenceType
import com.dalterel.account.marketingpreferences.domain.ToggleResult
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.update

suspend fun MarketingPreferencesViewModel.pushHeaderToggled(
    active: Boolean,
    enabled: Boolean,
    type: PreferenceType
) {
    mutableState.update { it.copy(isLoading = true) }
    // Snapshot taken before any change, so the refusal and failure paths can put back this exact
    // list.
    val initialItems = mutableState.value.preferences
    // An inactive toggle never reaches the use case; instead the screen gets a dialog whose four
    // texts come from string resources.
    if (!active) {
        mutableState.update { it.copy(preferences = initialItems) }
        mutableEvents.emit(
            MarketingPreferencesEvent.ShowPermissionRefusedDialog(
                title = strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_title),
                message = strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_message),
                positiveButton = strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_positive_button),
                negativeButton = strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_negative_button)
            )
        )
        return
    }

    // Only item rows are sent and group headers are dropped. Every item whose type matches gets
    // the new enabled value, so toggling one type off disables all its items and leaves the others
    // as they were.
    val newItems = initialItems
        .filterIsInstance<PreferencesUiModel.PreferencesItemUI>()
        .map {
            if (it.type == type) {
                it.copy(enabled = enabled)
            } else {
                it
            }
        }
    val result = updateMarketingPreferencesUseCase(active, newItems)

    when (result) {
        ToggleResult.Failure -> {
            mutableState.update { it.copy(preferences = initialItems) }
            mutableEvents.emit(MarketingPreferencesEvent.ShowUpdateFailed)
        }
        is ToggleResult.Success -> {
            // isLoading is cleared here, together with the list that mapItems builds from the use
            // case result rather than from newItems.
            mutableState.update { it.copy(preferences = mapItems(result), isLoading = false) }
            mutableEvents.emit(MarketingPreferencesEvent.RefreshPreferences)
            analyticsTracker.onGroupToggled(enabled, type)
        }
    }
}
