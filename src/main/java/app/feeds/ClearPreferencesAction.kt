/*
 * Implements PreferencesAction by dismissing the disclaimer info banner in the preferences store.
 */
package app.feeds

import app.prefs.PreferencesStore

class ClearPreferencesAction(
    private val preferences: PreferencesStore
) : PreferencesAction {

    override operator fun invoke() {
        preferences.dismissDisclaimerInfoBanner()
    }
}
