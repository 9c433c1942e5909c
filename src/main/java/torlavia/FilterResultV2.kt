/*
 * Has the same two cases as FilterResult, named with a V2 suffix.
 */
package torlavia

import app.filters2.AdvancedFilters

sealed class FilterResultV2 {
    object DismissV2 : FilterResultV2()
    data class SetResultV2(
        val filters: List<AdvancedFilters>,
        val isChildFragment: Boolean
    ) : FilterResultV2()
}
