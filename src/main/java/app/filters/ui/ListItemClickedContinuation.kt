/*
 * Toggles one brand row: it tracks an added or removed designer filter event depending on
 * selected, then rebuilds the current list with each matching Brand set to selected and pushes it
 * back with the unchanged title.
 */
package app.filters.ui

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel

internal class ListItemClickedContinuation(
    private val selected: Boolean,
    private val viewModel: BrandFiltersViewModel,
    private val brand: FilterOption.Brand,
) {
    fun invoke() {
        if (selected) {
            viewModel.repository.track(
                AnalyticsEvent.AddedFilter(
                    "designer_slug",
                    "quick filter",
                    brand.advancedFilters.value,
                ),
            )
        } else {
            viewModel.repository.track(
                AnalyticsEvent.RemovedFilter(
                    "designer_slug",
                    "quick filter",
                    brand.advancedFilters.value,
                ),
            )
        }
        // Matching is by filter value rather than by row identity, so every row sharing that value
        // flips together, and section rows pass through unchanged. The new state comes from
        // selected, not from the brand's own isChecked, so the caller decides it.
        viewModel.stateFlow.value.brands.map { item ->
            if (item is FilterOption.Brand && item.advancedFilters.value == brand.advancedFilters.value) {
                item.copy(isChecked = selected)
            } else {
                item
            }
        }.let { updatedBrands ->
            viewModel.updateBrands(viewModel.stateFlow.value.title, updatedBrands)
        }
    }
}
