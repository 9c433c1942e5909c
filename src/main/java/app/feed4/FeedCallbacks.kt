/*
 * Declares three feed callbacks: a chosen sort key, filters updated for a destination, and a brand
 * event.
 */
package app.feed4

import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation.Brand

interface FeedCallbacks {

    fun onSortKeySelected(sortKey: String)

    fun onFiltersUpdated(
        destination: Destination,
        filters: List<AdvancedFilters>
    )

    fun onFeedEvent(brand: Brand)

}
