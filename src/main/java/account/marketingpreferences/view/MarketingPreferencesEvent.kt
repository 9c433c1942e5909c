/*
 * Sealed set of one-off events the marketing preferences view model emits to the screen; only the
 * dialog event carries data, its four display texts.
 */
package account.marketingpreferences.view

sealed class MarketingPreferencesEvent {
    object ShowUpdateFailed : MarketingPreferencesEvent()
    data class ShowPermissionRefusedDialog(
        val title: String,
        val message: String,
        val positiveButton: String,
        val negativeButton: String
    ) : MarketingPreferencesEvent()
    object RefreshPreferences : MarketingPreferencesEvent()
}
