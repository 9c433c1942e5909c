package app.advancedfilters

import app.util.AppHelpers

/**
 * Maps the repository's filter results onto this package's result types.
 */
class AdvancedFiltersUseCaseDefault(
    private val repository: filter.data.FiltersRepository,
) : AdvancedFiltersUseCase {

    override suspend operator fun invoke(
        query: String,
        destination: app.filters3.Destination,
        filters: List<app.filters2.AdvancedFilters>,
        sizes: List<String>,
    ): AdvancedFiltersResult {
        // pritaTo stays null when the repository returns none, which differs from an empty
        // list.
        return when (val result = repository.getFilters(query, destination, filters, sizes)) {
            is filter.data.FiltersResult.FiltersSuccess ->
                AdvancedFiltersResult.Success(
                    result.advancedFilters.map { AppHelpers.toFilterDto(it) },
                    result.pritaTo?.map { androidx.activity.l_2.R(it) },
                )
            filter.data.FiltersResult.FiltersFailure -> AdvancedFiltersResult.Unavailable
            filter.data.FiltersResult.FiltersLoading -> AdvancedFiltersResult.Failure
        }
    }

    override suspend operator fun invoke(
        query: String,
        destination: app.filters3.Destination,
        filters: List<app.filters2.AdvancedFilters>,
    ): AdvancedFiltersResult {
        // Delegates with an empty size list so both overloads share one code path.
        return invoke(query, destination, filters, sizes = emptyList())
    }
}
