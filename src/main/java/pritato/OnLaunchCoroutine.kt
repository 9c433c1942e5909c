/*
 * Loads the size filter screen when the view model launches. It fetches filters for the current
 * view type and active filters. Unavailable or failed results dismiss the screen. On success, a
 * "Sizes" filter hands its value to getSizeFilterOptions; without one, the state gets a title and
 * an empty-state message. Both state updates copy the current state, so other fields are kept.
 */
package pritato

import app.advancedfilters.FilterListResult
import app.pritato.SizeFilterEvent
import app.filters2.isCategory
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel
import com.dalterel.lystapp.R

suspend fun PritaToV1ViewModel.onLaunch() {
    when (val data = filterUseCase(filterData.filterViewType, filterData.activeFilters)) {
        // Both non-success cases share this branch, so the screen closes without telling the user
        // why.
        FilterListResult.Unavailable,
        FilterListResult.Failure -> {
            eventFlow.emit(SizeFilterEvent.Dismiss)
        }
        is FilterListResult.Success -> {
            // The label must equal "Sizes" exactly, and only the first match is used.
            val sizes = data.filters.find { it.label == "Sizes" }
            if (sizes != null) {
                getSizeFilterOptions(sizes.value)
            } else {
                // Without a "Sizes" filter, pick the empty state from the current filters
                val hasCategoryFilter =
                    filterData.activeFilters.any { filter -> filter.type.isCategory() }
                if (hasCategoryFilter) {
                    stateFlow.value = stateFlow.value.copy(
                        title = strings.getString(R.string.size_filters_title),
                        emptyStateLabel = strings.getString(
                            R.string.size_filters_category_but_no_size_empty_state_label
                        )
                    )
                } else {
                    // With no category chosen, the screen also shows the select-category button so
                    // a category can be picked first.
                    stateFlow.value = stateFlow.value.copy(
                        title = strings.getString(R.string.size_filters_title),
                        emptyStateLabel = strings.getString(
                            R.string.size_filters_no_category_empty_state_label
                        ),
                        showSelectCategoryButton = true
                    )
                }
            }
        }
    }
}
