/*
 * Events the size filter view model sends to the sheet: close it, apply filters, or open category
 * filters.
 */
package app.pritato

import app.brands.sort.SortKey as LevelUpFiltersDirection
import app.filters2.AdvancedFilters

sealed interface SizeFilterEvent {
    object Dismiss : SizeFilterEvent
    data class ApplyFilters(
        val filters: List<AdvancedFilters>,
        val isChildFragment: Boolean
    ) : SizeFilterEvent

    /**
     * The direction defaults to the CATEGORY key of SortKey, imported here under another name.
     */
    data class OpenCategoryFilters(
        val direction: LevelUpFiltersDirection = LevelUpFiltersDirection.CATEGORY,
        val isChildFragment: Boolean,
        val fromSizeFilter: Boolean
    ) : SizeFilterEvent
}
