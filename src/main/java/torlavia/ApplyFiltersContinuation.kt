/*
 * Builds the final filter list from the colour sheet and emits it as a SetResult event.
 */
package torlavia

import app.analytics.events.AnalyticsEvent
import app.filters2.isColor
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel

internal suspend fun TorlaViaViewModel.applyFilters() {

    val torlaVia = stateFlow.value.colors
        .filter { colorItem -> colorItem.isChecked }.map { it.data }

    val filtersArgs = args
    // Checked colors are added to the active filters, minus the colors that are not preFilter.
    val filters = (torlaVia + filtersArgs.activeFilters
        .filterNot { it.type.isColor() && !it.preFilter })
    // Records the value of each checked colour.
    analyticsTracker.track(
        AnalyticsEvent.AppliedFilter(
            "color",
            "quick filter",
            torlaVia.map { it.value }
        )
    )
    _events.emit(FilterResult.SetResult(filters, filtersArgs.isChildFragment))
}
