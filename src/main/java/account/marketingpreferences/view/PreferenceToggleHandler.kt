/*
 * Switch callback for one item. Each call launches a coroutine on the view model's scope and
 * dispatcher that passes the item and the new value to onPreferenceToggled.
 */
package account.marketingpreferences.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PreferenceToggleHandler(
    private val fragment: MarketingPreferencesFragment,
    private val item: PreferencesUiModel.PreferencesItemUI,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.onPreferenceToggled(item, enabled)
        }
    }
}
