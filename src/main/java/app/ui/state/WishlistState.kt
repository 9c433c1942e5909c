/*
 * Snapshot of the wishlist screen that the handlers read from uiState and replace through copy.
 * Every property is val except activeFilters, which is var.
 */
package app.ui.state

import app.feed.listeners.QuickFilterItems
import app.filters2.AdvancedFilters
import wishlist.WishlistUiEntry

data class WishlistState(
    val loading: ButtonState,
    val products: List<WishlistUiEntry>,
    val emptyState: ViewEffect,
    val nextPage: Int?,
    val lastWishlistPage: Int,
    val loadingWishlist: Boolean,
    val blockClicks: Boolean,
    val quickFilterItems: QuickFilterItems,
    var activeFilters: List<AdvancedFilters>,
    val feedFilters: List<AdvancedFilters>,
    val productIds: List<String>
)
