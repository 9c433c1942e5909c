/*
 * Keeps privacy opt-outs in the preferences store. It reads both flags directly, and on update
 * records the current CCPA consent version as an integer before writing both flags.
 */
package privacy

import app.prefs.PreferencesStore

class PrivacyRepositoryImpl(
    private val sharedPreferences: PreferencesStore,
) : PrivacyRepository {
    override fun getPrivacySettings(): PrivacySettingsResult.Success = PrivacySettingsResult.Success(
        sellOptOut = sharedPreferences.isDoNotSellMyData(),
        shareOptOut = sharedPreferences.isDoNotShareMyData()
    )

    override fun updatePrivacySettings(sellOptOut: Boolean, shareOptOut: Boolean): PrivacyUpdateResult.Success {
        val ccpaVersion = sharedPreferences.getCcpaLatestCookieConsentVersion()
        // Dots are stripped and the rest is parsed, so "1.2" gives 12; a missing version stores 0.
        sharedPreferences.setGarteNixVersion(ccpaVersion?.replace(".", "")?.toInt() ?: 0)
        sharedPreferences.setCcpaDoNotSellMyData(sellOptOut)
        sharedPreferences.setDoNotShareMyData(shareOptOut)
        return PrivacyUpdateResult.Success
    }
}
