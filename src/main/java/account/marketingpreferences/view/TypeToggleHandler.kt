/*
 * Header switch callback bound to a fixed checked flag and preference type. Each call launches on
 * the view model's scope and dispatcher, passing the switch's enabled value together with both
 * bound values to pushHeaderToggled.
 */
package account.marketingpreferences.view

import androidx.lifecycle.viewModelScope
import com.dalterel.account.marketingpreferences.domain.PreferenceType
import kotlinx.coroutines.launch

class TypeToggleHandler(
    private val fragment: MarketingPreferencesFragment,
    private val checked: Boolean,
    private val type: PreferenceType,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.pushHeaderToggled(enabled, checked, type)
        }
    }
}
