/*
 * Fetches the filter list for the current view type and active filters and decides what the size
 * filter screen shows. Unavailable and Failure both dismiss the screen. On Success it looks for a
 * filter labelled "Sizes": if found, its value goes to getSizeFilterOptions. Otherwise the size
 * state gets the size title and an empty-state label chosen by whether any active filter is a
 * category.
 */
package app.pritato

import app.advancedfilters.FilterListResult
import app.filters2.isCategory
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel
import com.dalterel.lystapp.R

class LaunchEffect(private val model: PritaToViewModel) : Effect {

    override suspend fun invoke() {
        val filterListResult = model.filterUseCase.invoke(
            model.filterOptions.filterViewType,
            model.filterOptions.activeFilters,
        )

        when (filterListResult) {
            FilterListResult.Unavailable -> {
                model.sizeEventFlow.emit(SizeFilterEvent.Dismiss)
            }
            FilterListResult.Failure -> {
                model.sizeEventFlow.emit(SizeFilterEvent.Dismiss)
            }
            is FilterListResult.Success -> {
                // firstOrNull takes only the first match, and the label must equal "Sizes"
                // exactly, case included.
                val sizeFilter = filterListResult.filters.firstOrNull { it.label == "Sizes" }
                if (sizeFilter != null) {
                    // Sizes are available — load them.
                    model.getSizeFilterOptions(sizeFilter.value)
                } else {
                    // No sizes available. Distinguish between two scenarios:
                    //  • No category selected   → prompt the user to pick a category
                    //  • Category selected but no sizes for it → info message only
                    val hasCategory = model.filterOptions.activeFilters
                        .any { it.type.isCategory() }

                    if (hasCategory) {
                        // copy keeps every other state field; this branch leaves
                        // showSelectCategoryButton at whatever value it already had.
                        model.sizeState.value = model.sizeState.value.copy(
                            title = model.strings.getString(R.string.size_filters_title),
                            emptyStateLabel = model.strings.getString(
                                R.string.size_filters_category_but_no_size_empty_state_label
                            ),
                        )
                    } else {
                        // Only this no-category branch sets showSelectCategoryButton to true, so
                        // the user is offered a way to pick a category.
                        model.sizeState.value = model.sizeState.value.copy(
                            title = model.strings.getString(R.string.size_filters_title),
                            emptyStateLabel = model.strings.getString(
                                R.string.size_filters_no_category_empty_state_label
                            ),
                            showSelectCategoryButton = true,
                        )
                    }
                }
            }
        }
    }
}
