/*
 * Handles a search-bar tap: it tracks an analytics event first, then emits an event that opens the
 * search filters.
 */
package search.landing.interaction

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel

/**
 * When the search bar is clicked.
 */
internal class OnSearchBarClicked(
    private val viewModel: ValroToViewModel
) {
    suspend operator fun invoke() {
        viewModel.tracker.track(AnalyticsEvent.EmptyEventTwelve)
        viewModel.eventFlow.emit(ValroToEvent.OpenSearchFilters)
    }
}
