/*
 * Reads and saves marketing preferences; both calls suspend and return a
 * MarketingPreferencesResult.
 */
package app.marketing

import account.marketingpreferences.view.PreferencesUiModel

interface MarketingPreferencesRepository {
    suspend fun getMarketingPreferences(): MarketingPreferencesResult
    suspend fun updateMarketingPreferences(preferencesList: ArrayList<PreferencesUiModel.PreferencesItemUI>): MarketingPreferencesResult
}
