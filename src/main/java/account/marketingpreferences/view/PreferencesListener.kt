package account.marketingpreferences.view

import app.preferences.PreferenceType

internal interface PreferencesListener {

    fun onItemToggled(item: PreferencesUI.PreferencesItemUI)
    /**
     * Reports the group's new on/off state and which channel it covers.
     */
    fun onGroupToggled(newState: Boolean, kind: PreferenceType)
}
