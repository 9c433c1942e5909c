/*
 * Toggles one entry in the category filter tree when it is tapped and rebuilds the flat category
 * list around it. The clicked entry flips between applied and reset, and applying it inserts its
 * children right after it. Other entries are kept, reset or dropped by their level relative to the
 * clicked category. Each change is tracked, the new list and the deepest selected categories are
 * stored in filterState, and then the apply count and clear-all state are refreshed.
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

fun FilterViewModel.advancedCategoryClick(selectedIndex: Int, category: AdvancedFilters) {
    viewModelScope.launch {
        // Rebuilt list that replaces categoryAdvancedFilters; only the entries copied into it
        // survive the click.
        val categoryFilter = mutableListOf<AdvancedFilters>()
        val selectedCategories = mutableListOf<AdvancedFilters>()

        filterState.value.categoryAdvancedFilters.forEachIndexed { index, filterItem ->
            if (index == selectedIndex) {
                if (filterItem.state == QuickFilterAction.ApplyAction) {
                    categoryFilter.add(
                        filterItem.copy(
                            state = QuickFilterAction.ResetAction,
                        )
                    )
                    tracker.track(AnalyticsEvent.RemovedFilter(
                        filterType = "category",
                        type = "category",
                        value = filterItem.value,
                    ))
                } else {
                    categoryFilter.add(
                        filterItem.copy(
                            state = QuickFilterAction.ApplyAction,
                        )
                    )
                    tracker.track(AnalyticsEvent.AddedFilter(
                        filterType = "category",
                        type = "category",
                        value = filterItem.value,
                    ))
                    // Children follow their parent in the list; when the entry is being reset no
                    // children are added, which collapses that branch.
                    categoryFilter.addAll(filterItem.children)
                    selectedCategories.add(filterItem)
                }
            } else {
                // Entries deeper than the clicked category are dropped. The two level checks
                // together mean equal level, so an applied entry at the same level is reset unless
                // it is a SUB_CATEGORY.
                if (filterItem.level <= category.level) {
                    if (filterItem.state == QuickFilterAction.ApplyAction &&
                        category.level <= filterItem.level &&
                        filterItem.type != FilterType.SUB_CATEGORY
                    ) {
                        categoryFilter.add(
                            filterItem.copy(
                                state = QuickFilterAction.ResetAction,
                            )
                        )
                        tracker.track(AnalyticsEvent.RemovedFilter(
                            filterType = "category",
                            type = "category",
                            value = filterItem.value,
                        ))
                    } else {
                        categoryFilter.add(filterItem)

                        if (filterItem.state == QuickFilterAction.ApplyAction) {
                            selectedCategories.add(filterItem)
                        }
                    }
                }
            }
        }

        // Only the deepest selected categories count as selected
        val maxLevel = selectedCategories.maxByOrNull { it.level }?.level

        // With selected levels 0 and 1, maxLevel is 1 and only level-1 entries are kept; with
        // nothing selected maxLevel is null and the selected list is empty.
        filterState.update { currentState ->
            currentState.copy(
                categoryAdvancedFilters = categoryFilter,
                selectedCategoryFilters = selectedCategories.filter { it.level == maxLevel },
            )
        }

        // A second update, so visibleFilters is read only after the new lists are stored.
        filterState.update { currentState ->
            currentState.copy(applyFilterCount = visibleFilters.size)
        }

        updateClearAll()
    }
}
