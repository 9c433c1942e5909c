/*
 * Represents the preferences load as Loading, Empty, or Success carrying a list of
 * MarketingItemResponseJson items.
 */
package app.productdetails

import api.model.MarketingItemResponseJson

sealed class PreferencesState {
    object Loading : PreferencesState()
    object Empty : PreferencesState()
    data class Success(val preferences: List<MarketingItemResponseJson>) : PreferencesState()
}
