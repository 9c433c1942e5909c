/*
 * Handles a long press on a feed item: anything that is not a FeedProduct is ignored. For product
 * and ranked cards, the analytics event is tracked first, then a save-to-list sheet is emitted
 * with the item's id as text and its image.
 */
package app.hometab.viewmodel

import app.analytics.events.AnalyticsEvent
import app.feed5.FeedItem
import app.feed5.FeedProduct
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel

class OnPinLongClickedBlock(
    private val pinnedItem: FeedItem,
    private val viewModel: HomeTabViewModel
) {
    suspend fun invoke() {
        if (pinnedItem !is FeedProduct) return
        val uglSheetImageUrl = when (pinnedItem) {
            is FeedItem.ProductCard -> pinnedItem.image
            is FeedItem.RankedCard -> pinnedItem.image
        }
        viewModel.analyticsTracker.track(AnalyticsEvent.PinLongClicked)
        viewModel.eventsChannel.emit(
            HomeTabSideEffect.ShowSaveUglSheet(
                productId = pinnedItem.id.toString(),
                image = uglSheetImageUrl
            )
        )
    }
}
