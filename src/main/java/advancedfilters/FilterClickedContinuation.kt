/*
 * Translates a tapped filter key into a navigation event for the matching advanced-filter screen.
 */
package advancedfilters

import app.filters2.FilterType
import com.dalterel.feature_advanced_filters.view.FilterViewModel

suspend fun onFilterClicked(filter: String, viewModel: FilterViewModel) {
    // Only CATEGORIES gets the dedicated screen; every other type shares the generic one, and both
    // receive the raw key string unchanged.
    when (FilterType.fromQueryKey(filter)) {
        FilterType.CATEGORIES ->
            viewModel.events.emit(
                AdvancedFilterAction.OpenCategoryAdvancedFilterScreen(
                    filter
                )
            )
        else -> {
            viewModel.events.emit(
                AdvancedFilterAction.OpenGenericAdvancedFilterScreen(
                    filter
                )
            )
        }
    }
}
