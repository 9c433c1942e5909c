/*
 * Handles the new-in tap: it tracks an analytics event, then emits NavigateBack on the view
 * model's event flow.
 */
package search.landing.interaction

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel

class OnNewInClicked(
    private val viewModel: ValroToViewModel
) {
    suspend operator fun invoke() {
        viewModel.tracker.track(AnalyticsEvent.EmptyEventSeventeen)
        viewModel.eventFlow.emit(ValroToEvent.NavigateBack)
    }
}
