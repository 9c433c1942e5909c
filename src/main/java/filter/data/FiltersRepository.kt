/*
 * Contract for fetching filter options and full filters for a destination and a list of advanced
 * filter names.
 */
package filter.data

import app.filters2.AdvancedFilters
import app.filters3.Destination

interface FiltersRepository {
    suspend fun getFilterOptions(
        destination: Destination,
        filterNames: List<AdvancedFilters>
    ): FilterOptionsResult

    suspend fun getFilters(
        pageId: String,
        destination: Destination,
        filterNames: List<AdvancedFilters>,
        sizeFilterKeys: List<String>
    ): FiltersResult
}
