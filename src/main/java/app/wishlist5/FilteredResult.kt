/*
 * Models the states of a filtered wishlist load as a sealed hierarchy, so a when over it must
 * handle Idle, Success, Failed and Empty.
 */
package app.wishlist5

import app.filters2.AdvancedFilterResponseResult
import app.filters2.PritaToResult

sealed class FilteredResult {
    object Idle : FilteredResult()

    data class Success(
        val productCount: Int,
        val nextPage: Int?,
        val items: List<WishlistItemResult>,
        val filters: List<AdvancedFilterResponseResult>?,
        val pritaTo: List<PritaToResult>?,
        val quickFilters: List<AdvancedFilterResponseResult>?,
    ) : FilteredResult()

    object Failed : FilteredResult()

    /**
     * Unlike Success, carries filter lists but no items, count or next page.
     */
    data class Empty(
        val filters: List<AdvancedFilterResponseResult>?,
        val pritaTo: List<PritaToResult>?,
        val quickFilters: List<AdvancedFilterResponseResult>?,
    ) : FilteredResult()
}
