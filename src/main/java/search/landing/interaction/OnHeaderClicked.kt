/*
 * Sends a tapped landing-feed header to the right screen. A recent-searches header opens the
 * search history. A discover-brands header opens all brands without forcing the brands tab. Each
 * case tracks its own analytics event first.
 */
package search.landing.interaction

import app.analytics.events.AnalyticsEvent
import app.feed3.FeedHeaderType
import app.feed3.FeedItem
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel

/**
 * When user clicks the header in landing feed.
 */
internal class OnHeaderClicked(
    private val header: FeedItem.Header,
    private val viewModel: ValroToViewModel
) {
    suspend operator fun invoke() {
        // Any other header type is ignored, so nothing is tracked or emitted.
        when (header.headerType) {
            FeedHeaderType.RECENT_SEARCHES -> {
                viewModel.tracker.track(AnalyticsEvent.EmptyEventFifteen)
                viewModel.eventFlow.emit(ValroToEvent.OpenSearchHistory)
            }
            FeedHeaderType.DISCOVER_BRANDS -> {
                viewModel.tracker.track(AnalyticsEvent.EmptyEventFourteen)
                // This passes false, while the discover-brands button passes true for
                // openAllBrandsTab.
                viewModel.eventFlow.emit(ValroToEvent.OpenAllBrands(false))
            }
            else -> Unit
        }
    }
}
