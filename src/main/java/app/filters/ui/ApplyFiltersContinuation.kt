/*
 * Applies the brand selection: it takes the filter of every checked brand row in the view model's
 * current state and merges it with the active filters, leaving out the designer filters that are
 * not presets. It tracks an applied-filter analytics event listing the checked values, then emits
 * SetResult with the merged list and the child-fragment flag.
 */
package app.filters.ui

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel

internal class ApplyFiltersContinuation(private val viewModel: BrandFiltersViewModel) {
    suspend fun invoke() {
        viewModel.stateFlow.value.brands
            .filterIsInstance<FilterOption.Brand>()
            .filter { it.isChecked }
            .map { it.advancedFilters }
            .let { current ->
                // Keep every existing filter except the non-preset designer filters
                val other = viewModel.brands.activeFilters
                    .filter { other ->
                        !(other.type.queryKey == "designer_slug" && !other.preFilter)
                    }

                // Checked brands come first. The non-preset designer filters dropped above are
                // replaced by the current selection, so unchecking every brand clears them, while
                // preset ones survive.
                val newFilters = current + other
                viewModel.repository.track(
                    AnalyticsEvent.AppliedFilter(
                        "designer_slug",
                        "quick filter",
                        current.map { filter -> filter.value },
                    ),
                )
                viewModel.eventFlow.emit(
                    FilterResult.SetResult(newFilters, viewModel.brands.isChildFragment),
                )
            }
    }
}
