package torlavia

import app.filters2.isColor
import app.analytics.events.AnalyticsEvent
import app.filters2.AdvancedFilters
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel

suspend fun ColorV1FiltersViewModel.applyFilters() {

    val colorsSelected: List<AdvancedFilters> = stateFlow.value.colors
        .filter { it.isChecked }
        .map { it.data }
    // Update the filters with any other filters apart from color filters
    val remainingFilters = args.activeFilters.filterNot { it.type.isColor() && !it.preFilter }
    // Update the filter result
    val filterResult = colorsSelected + remainingFilters
    // Tracking
    analyticsTracker.track(AnalyticsEvent.AppliedFilter("color", "quick filter", colorsSelected.map { it.value }))
    // Send result of filters to listeners
    _events.emit(FilterResultV2.SetResultV2(filterResult, args.isChildFragment))
}
