package app.advancedfilters

/**
 * pritaTo is null when the repository returned no size filters.
 */
sealed class AdvancedFiltersResult {

    data class Success(
        val advancedFilters: List<app.filters2.AdvancedFilterResponseResult>,
        val pritaTo: List<app.filters2.PritaToResult>?,
    ) : AdvancedFiltersResult()

    object Unavailable : AdvancedFiltersResult()
    object Failure : AdvancedFiltersResult()
}
