/*
 * Toggles one non-category filter when it is tapped: the entry at the given index flips between
 * applied and reset with a tracked event, and all others are copied unchanged. The same filter is
 * toggled in pendingFilters by value. The rebuilt list, the pending selections and the apply count
 * are then written to filterState, and clear-all state is refreshed.
 */
package advancedfilters

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun FilterViewModel.advancedGenericClick(
    index: Int,
    filter: AdvancedFilters
) {
    viewModelScope.launch {
        val mProductFilter = mutableListOf<AdvancedFilters>()

        filterState.value.genericAdvancedFilters.forEachIndexed { i, filterItem ->
            if (i == index) {
                // Tracking name of the filter type
                val category = when (filterItem.type) {
                    // Designer and store filters are tracked under fixed names; every other type
                    // is tracked under its queryKey.
                    FilterType.ITEM_DESIGNER -> "designer"
                    FilterType.STORE -> "store"
                    else -> filterItem.type.queryKey
                }
                if (filterItem.state == QuickFilterAction.ApplyAction) {
                    mProductFilter.add(
                        filterItem.copy(
                            state = QuickFilterAction.ResetAction,
                        )
                    )
                    tracker.track(AnalyticsEvent.RemovedFilter(
                        filterType = category,
                        type = "normal",
                        value = filterItem.value,
                    ))
                } else {
                    mProductFilter.add(
                        filterItem.copy(
                            state = QuickFilterAction.ApplyAction,
                        )
                    )
                    tracker.track(AnalyticsEvent.AddedFilter(
                        filterType = category,
                        type = "normal",
                        value = filterItem.value,
                    ))
                }
            } else {
                mProductFilter.add(filterItem)
            }
        }

        // Matched by value, not by index: any pending entry with the same value is removed,
        // otherwise a copy marked available and applied is added.
        if (pendingFilters.any { it.value == filter.value }) {
            pendingFilters.removeAll { it.value == filter.value }
        } else {
            pendingFilters.add(filter.copy(available = true, state = QuickFilterAction.ApplyAction))
        }

        filterState.update { currentState ->
            currentState.copy(
                genericAdvancedFilters = mProductFilter,
                selectedGenericFilters = pendingFilters,
                applyFilterCount = visibleFilters.size,
            )
        }

        // applyFilterCount is set again here because the first update reads visibleFilters inside
        // its lambda, before the new lists are stored.
        filterState.update { currentState ->
            currentState.copy(applyFilterCount = visibleFilters.size)
        }

        updateClearAll()
    }
}
