/*
 * Immutable snapshot of the all-brands screen, replaced through copy, with separate lists for
 * browsing and for search results.
 */
package allbrands2

import brandlist.BrandListItem

data class AllBrandsState(
    val isLoading: Boolean,
    val displayingSearchField: Boolean,
    val emptyStateMessage: String,
    val searchEmptyStateMessage: String,
    val searchQuery: String,
    val searchBrands: List<BrandListItem>,
    val brands: List<BrandListItem>,
    val isRefreshing: Boolean = false
)
