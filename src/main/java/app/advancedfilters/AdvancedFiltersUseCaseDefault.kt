/*
 * Asks the repository for filters and converts its FiltersResult into an AdvancedFiltersResult. In
 * doing so it maps each response tree and each size group into the app's result types. The
 * overload without sizes delegates to the full one.
 */
package app.advancedfilters

class AdvancedFiltersUseCaseDefault(
    private val repository: filter.data.FiltersRepository,
) : AdvancedFiltersUseCase {

    /**
     * Every argument goes unchanged to getFilters. The when has no else branch, so a new
     * repository outcome will not compile until it is handled here.
     */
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
                    result.advancedFilters.map { it.toResult() },
                    result.pritaTo?.map { pritaTo ->
                        app.filters2.PritaToResult(
                            pritaTo.type,
                            pritaTo.title,
                            pritaTo.localisedSizes.map { app.filters2.LocalisedSizeResult(it.displaySize, it.tag) },
                        )
                    },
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
        // The named sizes argument selects the four-parameter overload. Without it, this call
        // would resolve to this same method and recurse forever.
        return invoke(query, destination, filters, sizes = emptyList())
    }
}

/**
 * Each node is converted recursively by calling toResult on its children, so a tree of any depth
 * is copied node for node. The recursion stops at a node whose children list is empty.
 */
internal fun app.filters2.AdvancedFilterResponse.toResult(): app.filters2.AdvancedFilterResponseResult =
    app.filters2.AdvancedFilterResponseResult(
        value = value,
        type = type,
        label = label,
        children = children.map { it.toResult() },
        available = available,
        active = active,
        preFilter = preFilter,
    )
