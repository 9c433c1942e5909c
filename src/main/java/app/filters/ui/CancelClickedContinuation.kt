/*
 * Handles cancel on the brand filter sheet by tracking a quick-filter cancel event for
 * designer_slug and then emitting Dismissed on the view model's event flow.
 */
package app.filters.ui

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel

internal class CancelClickedContinuation(private val viewModel: BrandFiltersViewModel) {
    suspend fun invoke() {
        viewModel.repository.track(AnalyticsEvent.ClickedQuickFilterCancel("designer_slug"))
        viewModel.eventFlow.emit(FilterResult.Dismissed)
    }
}
