/*
 * Implements ResetAction by dismissing the product ranking information banner in the preferences
 * store.
 */
package app.feeds

import app.prefs.PreferencesStore

class ResetPreferencesAction(
    private val preferences: PreferencesStore
) : ResetAction {

    override operator fun invoke() {
        preferences.dismissProductRankingInformationBanner()
    }
}
