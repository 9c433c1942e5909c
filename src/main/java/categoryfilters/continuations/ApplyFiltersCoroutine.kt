/*
 * Builds the final filter list for the category sheet and passes it on through the view model's
 * event stream, so the fragment, not this function, decides how to deliver it.
 */
package categoryfilters.continuations

import app.analytics.events.AnalyticsEvent
import app.filters2.AdvancedFilters
import app.filters2.isCategory
import app.filters2.isSizeCategory
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel

/**
 * Merges selected and received filters, tracks the selection, then emits one event chosen by
 * openPritaTo.
 */
internal suspend fun applyFilters(viewModel: CategoryFiltersViewModel) {
    val gaFilters = viewModel.mutableState.value.selectedFilters
    val receivedFilters = viewModel.filterOptions

    // Selected filters come first, then the received active filters that are not categories; for
    // example, selected [A] with active [category B, colour C] gives [A, C].
    var result = gaFilters + receivedFilters.activeFilters.filter { !it.type.isCategory() }

    // With nothing selected, the filters matched by e_2.k are left out as well
    if (gaFilters.isEmpty()) {
        result = result.filter { !it.type.isSizeCategory() }
    }

    viewModel.repository.track(
        event = AnalyticsEvent.AppliedFilter(
            type = "category",
            filterType = "quick filter",
            value = gaFilters.map(transform = AdvancedFilters::value),
        ),
    )

    // Both branches carry the same list and child flag; only the event type differs.
    if (receivedFilters.fromSizeSelection) {
        viewModel.mutableEvents.emit(
            value = CategoryFilterEvent.OpenPritaTo(
                filters = result,
                isChildFragment = receivedFilters.isChildFragment,
            ),
        )
    } else {
        viewModel.mutableEvents.emit(
            value = CategoryFilterEvent.SetResult(
                filters = result,
                isChildFragment = receivedFilters.isChildFragment,
            ),
        )
    }
}
