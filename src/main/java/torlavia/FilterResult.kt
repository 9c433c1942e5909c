/*
 * Events sent from the colour view model to the fragment's EventCollector.
 */
package torlavia

import app.filters2.AdvancedFilters

sealed class FilterResult {
    object Dismiss : FilterResult()
    data class SetResult(
        val filters: List<AdvancedFilters>,
        val isChildFragment: Boolean
    ) : FilterResult()
}
