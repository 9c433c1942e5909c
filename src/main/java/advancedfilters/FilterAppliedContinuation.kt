/*
 * Signals the screen to close, handing back the view model's currently visible filters as the
 * result.
 */
package advancedfilters

import com.dalterel.feature_advanced_filters.view.FilterViewModel

suspend fun onFilterApplied(viewModel: FilterViewModel) {
    viewModel.events.emit(
        AdvancedFilterAction.CloseFilterWithResult(
            viewModel.visibleFilters
        )
    )
}
