/*
 * Filter loading states, where success holds the advanced filters and a pritaTo list.
 */
package filter.data

import app.filters2.AdvancedFilterResponse
import app.filters2.PritaToResponse

sealed class FiltersResult {
    object FiltersLoading : FiltersResult()

    data class FiltersSuccess(
        val advancedFilters: List<AdvancedFilterResponse>,
        val pritaTo: List<PritaToResponse>?
    ) : FiltersResult()

    object FiltersFailure : FiltersResult()
}
