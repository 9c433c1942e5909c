/*
 * UI rows of the marketing preferences list. Group headers are identified only by their
 * PreferenceType, items add a string id, and both carry an enabled flag and a display name.
 */
package account.marketingpreferences.view

import com.dalterel.account.marketingpreferences.domain.PreferenceType

sealed class PreferencesUiModel {

    data class PreferencesGroupUI(
        val enabled: Boolean,
        val displayedName: String,
        val type: PreferenceType,
    ) : PreferencesUiModel()

    data class PreferencesItemUI(
        val id: String,
        val enabled: Boolean,
        val displayedName: String,
        val type: PreferenceType,
    ) : PreferencesUiModel()
}
