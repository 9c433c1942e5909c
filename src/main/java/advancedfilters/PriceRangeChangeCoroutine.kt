/*
 * Replaces the price-range selection with new bounds, reports the bounds that moved to analytics
 * and pushes the updated selection into filter state. The bounds 0 and 1000 count as the default:
 * no price-range filter is added then. An upper bound of 1000 is stored as Long.MAX_VALUE, so
 * there is no ceiling. minPriceLimit and maxPriceLimit keep the previous bounds between calls.
 */
package advancedfilters

import app.analytics.events.AnalyticsEvent
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import kotlinx.coroutines.flow.update

suspend fun FilterViewModel.changePriceRange(lowerBound: Int, higherBound: Int) {
    // The first existing price-range entry is removed before a new one may be added.
    this.selectedFilters.firstOrNull { it.type == FilterType.PRICE_RANGE }
        ?.let {
            this.selectedFilters.remove(
                it
            )
        }

    val higherUpperBound = if (higherBound == 1000) {
        Long.MAX_VALUE.toString()
    } else {
        higherBound.toString()
    }
    // To make sure we only add the filter when it wasn't the default
    if (lowerBound != 0 || higherBound != 1000) {
        // The filter value is the list's toString. Bounds 50 and 1000 give "[50,
        // 9223372036854775807]"; bounds 50 and 200 give "[50, 200]".
        val range = listOf(
            lowerBound.toString(),
            higherUpperBound
        )
        this.selectedFilters.add(
            AdvancedFilters(
                level = 1,
                value = range.toString(),
                available = true,
                type = FilterType.PRICE_RANGE,
                active = true,
                label = "",
                preFilter = false,
                state = QuickFilterAction.ApplyAction,
                children = emptyList(),
            )
        )
    }
    // Compared with the previous call's bounds, so changing only the maximum tracks just "max
    // price".
    if (lowerBound != minPriceLimit) {
        tracker.track(
            AnalyticsEvent.ChangedFilter(
                type = "min price",
                filterType = "normal",
                value = lowerBound
            )
        )
    }
    if (higherBound != maxPriceLimit) {
        tracker.track(
            AnalyticsEvent.ChangedFilter(
                type = "max price",
                filterType = "normal",
                value = higherBound
            )
        )
    }
    // Saved after tracking so the next call compares against these bounds.
    minPriceLimit = lowerBound
    maxPriceLimit = higherBound

    filterState.update {
        it.copy(selectedLocalQuickFilters = selectedFilters)
    }
    filterState.update {
        it.copy(applyFilterCount = visibleFilters.size)
    }
    updateClearAll()
}
