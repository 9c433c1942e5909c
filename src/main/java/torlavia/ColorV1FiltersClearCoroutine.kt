package torlavia

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel

/**
 * Unchecks rows locally only; nothing is emitted until applyFilters runs.
 */
fun ColorV1FiltersViewModel.clear() {
    // Tracking
    analyticsTracker.track(AnalyticsEvent.ClearedQuickFilter("color"))
    // Update the local list
    val items = stateFlow.value.colors.map { it.withChecked(false) }
    // Update the view with fresh content
    updateState(
        title = stateFlow.value.title,
        items = items
    )
}
