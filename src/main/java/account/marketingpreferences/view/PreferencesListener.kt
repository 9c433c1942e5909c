/*
 * Receives a single preference toggle, or a whole channel group switched to newState.
 */
package account.marketingpreferences.view

import com.dalterel.account.marketingpreferences.domain.PreferenceType

interface PreferencesListener {

    fun onItemToggled(item: PreferencesUiModel.PreferencesItemUI)
    fun onGroupToggled(newState: Boolean, kind: PreferenceType)
}
