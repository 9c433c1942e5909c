package com.dalterel.account.marketingpreferences.domain

import account.marketingpreferences.view.PreferencesUiModel
import app.marketing.MarketingPreferencesRepository
import app.util2.StringResolver

/** Sends the user's choices to the server and answers the preferences it keeps. */
class PreferencesUpdater(
    private val repository: MarketingPreferencesRepository,
    private val strings: StringResolver,
) {
    suspend operator fun invoke(notificationsEnabled: Boolean, items: List<PreferencesUiModel.PreferencesItemUI>): ToggleResult =
        toToggleResult(repository.updateMarketingPreferences(ArrayList(items)), notificationsEnabled, strings)
}
