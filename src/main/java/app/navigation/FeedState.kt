/*
 * Holds one snapshot of the feed screen: loading signal, title, items, filters and the next page
 * number.
 */
package app.navigation

import app.feed.listeners.QuickFilterItems
import app.filters2.AdvancedFilters
import app.filters3.AdvancedPreFilters

data class FeedState(
    val loadingState: Signal,
    val title: String?,
    val products: List<FeedItem>,
    val feedFilters: List<AdvancedFilters>,
    val quickFilterItems: QuickFilterItems,
    val brand: Brand?,
    var activeFilters: List<AdvancedFilters>,
    val nextPage: Int,
    val preFilters: List<AdvancedPreFilters>?
)
