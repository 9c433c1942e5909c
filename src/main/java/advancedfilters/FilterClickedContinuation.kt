package advancedfilters

import app.filters2.FilterType
import com.google.gson.internal.e
import com.dalterel.feature_advanced_filters.view.FilterViewModel

suspend fun onFilterClicked(filter: String, viewModel: FilterViewModel) {
    // Only the categories type opens its own screen; every other type, including unmatched ones,
    // opens the generic screen.
    when (filter.e()) {
        FilterType.CATEGORIES ->
            viewModel.EVENT_FILTER_ACTION.emit(
                AdvancedFilterAction.OpenCategoryFilterScreen(
                    filter
                )
            )
        else -> {
            viewModel.EVENT_FILTER_ACTION.emit(
                AdvancedFilterAction.OpenGenericFilterScreen(
                    filter
                )
            )
        }
    }
}
