/*
 * Declares how advanced filters are fetched, with or without a list of size values. Both overloads
 * return an AdvancedFiltersResult.
 */
package app.advancedfilters

interface AdvancedFiltersUseCase {

    suspend operator fun invoke(
        query: String,
        destination: app.filters3.Destination,
        filters: List<app.filters2.AdvancedFilters>,
        sizes: List<String>,
    ): AdvancedFiltersResult

    suspend operator fun invoke(
        query: String,
        destination: app.filters3.Destination,
        filters: List<app.filters2.AdvancedFilters>,
    ): AdvancedFiltersResult
}
