/*
 * Turns the sizes checked in the view model's state into active filters, merges them with the
 * filters already applied, records an analytics event and emits an apply event that the fragment
 * turns into a result.
 */
package app.filters

import app.analytics.events.AnalyticsEvent
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilters
import app.home.items.CategoryEntry
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel
import app.filters2.isSizeCategory
import filters.toFilterType

internal suspend fun onApplyFiltersClicked(
    model: PritaToV2ViewModel,
) {
    // Both entry kinds are flattened into one size list: a category entry contributes all its
    // items, a single size entry its one size; unchecked sizes are then dropped.
    val listSelectedSizes = model.state.value.sizes
        .flatMap { sizeEntity ->
            when (sizeEntity) {
                is CategoryEntry.CategoryListItem -> sizeEntity.items
                is CategoryEntry.SizeListItem -> listOf(sizeEntity.localisedSize)
            }
        }
        .filter { it.isChecked }
        .map {
            // Each checked size becomes an active, top-level filter without children.
            AdvancedFilters(
                level = 1,
                value = it.value,
                available = true,
                active = true,
                type = it.type.toFilterType(),
                label = it.label,
                preFilter = false,
                state = QuickFilterAction.ResetAction,
                children = emptyList(),
            )
        }
    val newAdvancedFilters = if (listSelectedSizes.isEmpty()) {
        emptyList()
    } else {
        listSelectedSizes
    }

    // Existing filters stay unless they are sizes; pre-filters always stay.
    val remainingAdvancedFilters = model.sizeUi.activeFilters
        .filterNot { advancedFilter -> advancedFilter.type.isSizeCategory() && !advancedFilter.preFilter }
    // New sizes go first; because non-pre-filter sizes were removed above, the earlier size choice
    // is replaced rather than added to.
    val advancedFiltersList = newAdvancedFilters + remainingAdvancedFilters
    model.tracker.track(
        AnalyticsEvent.AppliedFilter(
            type = "instock_size",
            filterType = "quick filter",
            value = listSelectedSizes.map { it.value }
        )
    )
    model.events.emit(SizeFilterEvent.ApplyFilters(advancedFiltersList, model.sizeUi.isChildFragment))
}
