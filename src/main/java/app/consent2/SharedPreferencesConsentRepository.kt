/*
 * Implements the consent repository on a preferences store. Saving writes a consent version and
 * the three GDPR flags, and loading reads those flags back into a success result. Each method
 * declares its single result case as the return type.
 */
package app.consent2

import app.prefs.PreferencesStore

class SharedPreferencesConsentRepository(
    private val sharedPreferences: PreferencesStore
) : ConsentRepository {
    override fun saveConsent(
        request: AcceptCookiesConsentRequest
    ): ConsentSaveResult.ConsentSaved {
        // The latest CCPA version string has its dots removed and is parsed as an integer, so
        // "1.2" becomes 12; when no version is stored, it falls back to 0.
        val version =
            sharedPreferences.getCcpaLatestCookieConsentVersion()?.replace(".", "")?.toInt() ?: 0
        sharedPreferences.setGdprCookieConsentVersion(version)
        sharedPreferences.setGdprAllowSiteCustomisation(request.allowSiteCustomisation)
        sharedPreferences.setGdprAllowAnalyticalPerformance(request.allowAnalyticalPerformance)
        sharedPreferences.setGdprAllowPersonalisedAdvertising(request.allowPersonalisedAdvertising)
        return ConsentSaveResult.ConsentSaved
    }

    override fun loadConsent(): ConsentLoadResult.Success = ConsentLoadResult.Success(
        allowSiteCustomisation = sharedPreferences.isGdprAllowSiteCustomisation(),
        allowAnalyticalPerformance = sharedPreferences.isGdprAllowAnalyticalPerformance(),
        allowPersonalisedAdvertising = sharedPreferences.isGdprAllowPersonalisedAdvertising()
    )
}
