/*
 * Opens product details for a clicked card and records a group view for it. A nudge of 0 gives a
 * null smart-sort value; any other nudge is passed through a_2.b. ProductCard and RankedCard emit
 * the navigation event before the analytics call, GridProduct calls analytics first, and any other
 * FeedItem does nothing.
 */
package app.hometab.viewmodel

import android.support.v4.media.a_2
import app.feed5.FeedItem
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel

class OnSubItemClickedBlock(
    private val item: FeedItem,
    private val viewModel: HomeTabViewModel
) {
    suspend fun invoke() {
        val position = item.nudge
        // 0 stands for no value
        val smartSort = if (position != 0) a_2.b(position) else null
        // The branches differ only in order: each emits the same OpenProductDetails built from the
        // item's slug and analyticsData.
        when (item) {
            is FeedItem.ProductCard -> {
                viewModel.eventsChannel.emit(
                    HomeTabSideEffect.OpenProductDetails(
                        slug = item.slug,
                        analyticsData = item.analyticsData,
                        nudgeType = smartSort
                    )
                )
                // The current section list is read from itemsState after emit returns, not
                // captured earlier.
                viewModel.homeTabAnalyticsTracker.onGroupViewed(item, viewModel.itemsState.value.items)
            }
            is FeedItem.RankedCard -> {
                viewModel.eventsChannel.emit(
                    HomeTabSideEffect.OpenProductDetails(
                        slug = item.slug,
                        analyticsData = item.analyticsData,
                        nudgeType = smartSort
                    )
                )
                viewModel.homeTabAnalyticsTracker.onGroupViewed(item, viewModel.itemsState.value.items)
            }
            is FeedItem.GridProduct -> {
                viewModel.homeTabAnalyticsTracker.onGroupViewed(item, viewModel.itemsState.value.items)
                viewModel.eventsChannel.emit(
                    HomeTabSideEffect.OpenProductDetails(
                        slug = item.slug,
                        analyticsData = item.analyticsData,
                        nudgeType = smartSort
                    )
                )
            }
            else -> {}
        }
    }
}
