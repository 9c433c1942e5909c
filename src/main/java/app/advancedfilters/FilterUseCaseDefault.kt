/*
 * Asks the repository for filter options for a destination and the given filters. It reduces each
 * option it gets back to a FilterResult that keeps only the option's value and label.
 */
package app.advancedfilters

class FilterUseCaseDefault(
    private val repository: filter.data.FiltersRepository,
) : FilterUseCase {

    override suspend fun invoke(
        destination: app.filters3.Destination,
        filters: List<app.filters2.AdvancedFilters>,
    ): FilterListResult {
        return when (val result = repository.getFilterOptions(destination, filters)) {
            is filter.data.FilterOptionsResult.FilterOptionsSuccess ->
                FilterListResult.Success(result.filters.map { FilterResult(it.value, it.label) })
            filter.data.FilterOptionsResult.FilterOptionsFailure -> FilterListResult.Unavailable
            filter.data.FilterOptionsResult.FilterOptionsLoading -> FilterListResult.Failure
        }
    }
}
