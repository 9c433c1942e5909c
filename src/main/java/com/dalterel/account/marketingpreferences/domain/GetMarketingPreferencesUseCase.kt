package com.dalterel.account.marketingpreferences.domain

import app.marketing.MarketingItem
import app.marketing.MarketingPreferencesRepository
import app.marketing.MarketingPreferencesResult
import app.util2.StringResolver
import com.dalterel.lystapp.R

/** Loads the user's marketing preferences; push choices show off while the app may not notify. */
class GetMarketingPreferencesUseCase(
    private val repository: MarketingPreferencesRepository,
    private val strings: StringResolver,
) {
    suspend operator fun invoke(notificationsEnabled: Boolean): ToggleResult =
        toToggleResult(repository.getMarketingPreferences(), notificationsEnabled, strings)
}

internal fun toToggleResult(result: MarketingPreferencesResult, notificationsEnabled: Boolean, strings: StringResolver): ToggleResult =
    when (result) {
        is MarketingPreferencesResult.Success -> ToggleResult.Success(preferenceItems(result.preferences, notificationsEnabled, strings))
        MarketingPreferencesResult.ParseError, MarketingPreferencesResult.NetworkError -> ToggleResult.Failure
    }

/**
 * Emails first, then push: each channel's choices followed by its switch for all of them, which is
 * on only when every choice is. A channel with no choices adds nothing.
 */
private fun preferenceItems(items: List<MarketingItem>, notificationsEnabled: Boolean, strings: StringResolver): List<PreferenceItem> {
    fun channel(word: String, type: PreferenceType, title: Int, allowed: Boolean): List<PreferenceItem> {
        val options = items.filter { word in it.id }.map { PreferenceItem.Option(it.id, it.enabled && allowed, it.displayedName, type) }
        if (options.isEmpty()) return emptyList()
        return options + PreferenceItem.SelectAll(options.all { it.enabled }, strings.getString(title), type)
    }
    return channel("email", PreferenceType.EMAIL_TYPE, R.string.marketing_preferences_title_all_emails, true) +
        channel("push", PreferenceType.PUSH_TYPE, R.string.marketing_preferences_title_all_notifications, notificationsEnabled)
}
