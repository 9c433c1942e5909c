/*
 * UI state for the preferences screen: a loading flag and the displayed list.
 */
package account.marketingpreferences.view

data class MarketingPreferencesState(
    val isLoading: Boolean,
    val preferences: List<PreferencesUiModel>
)
