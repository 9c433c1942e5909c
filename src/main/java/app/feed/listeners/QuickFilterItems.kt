/*
 * Groups the rail pills, an optional sort pill and a product count that may be null.
 */
package app.feed.listeners

data class QuickFilterItems(
        val railItems: List<FeedPillUI>,
        val sortByItem: FeedPillUI.SortBy?,
        val productCount: Int?
)
