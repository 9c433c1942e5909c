package app.filters.ui

import app.filters2.AdvancedFilters

/**
 * Dismissed only closes the sheet. SetResult delivers the filters and then closes it.
 */
internal sealed class FilterResult {
    object Dismissed : FilterResult()

    // isChildFragment: when true, the result is set on the activity's fragment manager
    data class SetResult(val filters: List<AdvancedFilters>, val isChildFragment: Boolean) : FilterResult()
}
