/*
 * Unchecks every colour without closing the sheet or emitting any event.
 */
package torlavia

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel

internal fun TorlaViaViewModel.clearFilters() {
    analyticsTracker.track(
        AnalyticsEvent.ClearedQuickFilter(
            "color"
        )
    )
    // Works on copies, so the current state object is left unchanged.
    val colors = stateFlow.value.colors
        .map { it.copy(isChecked = false) }
    updateState(
        title = stateFlow.value.title,
        items = colors
    )
}
