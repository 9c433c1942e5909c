/*
 * Outcome of loading a wishlist: still loading, empty, or a page of items with its filter lists.
 */
package wishlist2

import app.filters2.AdvancedFilterResponse
import app.filters2.PritaToResponse

sealed class WishlistResult {
    object Loading : WishlistResult()

    object Empty : WishlistResult()

    /**
     * nextPage and all three filter lists are nullable, so callers must handle them being absent.
     */
    data class Success(
        val productCount: Int,
        val nextPage: Int?,
        val items: List<WishlistItemResponse>,
        val filters: List<AdvancedFilterResponse>?,
        val quickFilters: List<AdvancedFilterResponse>?,
        val pritaTo: List<PritaToResponse>?
    ) : WishlistResult()
}
