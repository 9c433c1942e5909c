/*
 * Finishes the category sheet when apply is pressed. It builds the filter list to return, logs the
 * user's selection, then emits one event for the fragment side to act on. Both event kinds used
 * here are handled by ObserveEventsCollector.
 */
package app.filters.categories

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel
import categoryfilters.continuations.CategoryFilterEvent
import app.filters2.isCategory
import app.filters2.isSizeCategory

internal suspend fun CategoryV1FiltersViewModel.applyFiltersClicked() {
    // Result is the user's selection plus every available filter that is not a category.
    val currentFilters = mutableState.value.selectedFilters
    val filtersForCategory = settings.available.filterNot { it.type.isCategory() }
    // The lists are concatenated: a selection of [A, B] plus non-category [Price] gives [A, B,
    // Price].
    var filters = currentFilters + filtersForCategory

    // With nothing selected, the size filters are dropped too.
    if (currentFilters.isEmpty()) {
        filters = filters.filterNot { filter -> filter.type.isSizeCategory() }
    }

    // Only the user's own selection is logged, not the filters appended above.
    analytics.track(
        AnalyticsEvent.AppliedFilter(
            type = "category",
            filterType = "quick filter",
            value = currentFilters.map { it.value },
        ),
    )

    // Active settings emit OpenPritaTo and inactive ones emit SetResult. Both carry the same
    // filters and settings.direction.
    if (settings.active) {
        eventsFlow.emit(
            CategoryFilterEvent.OpenPritaTo(
                filters,
                settings.direction,
            ),
        )
    } else {
        eventsFlow.emit(
            CategoryFilterEvent.SetResult(
                filters,
                settings.direction,
            ),
        )
    }
}
