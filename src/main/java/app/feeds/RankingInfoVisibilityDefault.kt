/*
 * Shows only if showFlag is true and the disclaimer info banner is not recorded as closed; a false
 * flag skips the preferences read.
 */
package app.feeds

import app.prefs.PreferencesStore

class RankingInfoVisibilityDefault(private val preferences: PreferencesStore) :
    RankingInfoVisibility {
    override fun decide(showFlag: Boolean): RankingInfoVisibility.Result {
        return run {
            val show = showFlag && !preferences.isDisclaimerInfoBannerClosed()
            RankingInfoVisibility.Result(show)
        }
    }
}
