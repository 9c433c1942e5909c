package search.landing.interaction

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel

/**
 * When user clicks the sale entry in landing feed.
 */
internal class OnSaleClicked(
    private val viewModel: ValroToViewModel
) {
    /**
     * Tracking runs first, then ClearSearchHistory is emitted on the view model's event flow.
     */
    suspend operator fun invoke() {
        viewModel.tracker.track(AnalyticsEvent.EmptyEventSixteen)
        viewModel.eventFlow.emit(ValroToEvent.ClearSearchHistory)
    }
}
