/*
 * Callbacks the feed screen uses to report user actions. FeedActionsImpl turns each call into
 * analytics events and keeps the feed type from setFeedType as its only state.
 */
package feed

import app.analytics.events.AnalyticsEvent.ClickedProduct
import app.analytics.events.AnalyticsEvent.ClickedSaveProduct
import app.analytics.events.AnalyticsEvent.ClickedUnsaveProduct
import app.filters2.AdvancedFilterResponseResult
import app.filters2.SearchTarget
import app.feed.listeners.FeedPillUI

interface FeedActions {

    fun getFeedId(): String?
    fun selectPage(pageIndex: Int)
    /**
     * In FeedActionsImpl, call this first: getFeedId, selectPage, applyCategory, applyFilters and
     * resetFeed all read the stored type.
     */
    fun setFeedType(feedType: SearchTarget)
    fun sendEvent(event: ClickedUnsaveProduct)
    fun dispatchAction(event: ClickedProduct)
    fun dispatchSelection(event: ClickedSaveProduct)
    fun onFeedPillClicked(feedPillUI: FeedPillUI.MoreFilters)
    fun applyFilters(
        feedCount: Int,
        totalProductsCount: Int,
        filters: List<AdvancedFilterResponseResult>
    )
    fun applyCategory(category: String)
    fun selectFilterType(type: FeedPillUI.Filter.FilterType, value: String)
    fun setLabel(label: String)
    fun clearSearch()
    fun resetFeed()
    fun onDismiss()
    fun openFilters()
    fun closeFilters()
}
