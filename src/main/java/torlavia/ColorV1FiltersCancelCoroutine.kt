package torlavia

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel

/**
 * Emits DismissV2 without applying, so the checked rows are discarded.
 */
suspend fun ColorV1FiltersViewModel.cancel() {
    // Tracking
    analyticsTracker.track(AnalyticsEvent.ClickedQuickFilterCancel("color"))
    // Emit the event to dismiss the color filter view
    _events.emit(FilterResultV2.DismissV2)
}
