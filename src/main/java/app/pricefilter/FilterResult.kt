/*
 * Outcomes sent to the sheet: a final filter list, or a cancel.
 */
package app.pricefilter

import app.filters2.AdvancedFilters

sealed class FilterResult {
    data class SetResult(val filters: List<AdvancedFilters>, val isChildFragment: Boolean) : FilterResult()

    object Cancelled : FilterResult()
}
