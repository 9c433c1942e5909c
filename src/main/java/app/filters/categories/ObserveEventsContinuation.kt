/*
 * Collects the view model's event flow with an ObserveEventsCollector bound to this fragment,
 * suspending for as long as collection lasts.
 */
package app.filters.categories

import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment

internal suspend fun CategoryV1FiltersBottomSheetFragment.observeEvents() {
    viewModel.eventFlow.collect(
        ObserveEventsCollector(
            fragment = this,
        ),
    )
}
