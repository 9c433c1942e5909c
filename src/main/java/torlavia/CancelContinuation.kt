/*
 * Records the cancel click, then emits Dismiss, which EventCollector answers by closing the sheet.
 */
package torlavia

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel

internal suspend fun TorlaViaViewModel.cancelFilters() {
    analyticsTracker.track(
        AnalyticsEvent.ClickedQuickFilterCancel(
            "color"
        )
    )
    _events.emit(FilterResult.Dismiss)
}
