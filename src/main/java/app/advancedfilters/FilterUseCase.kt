/*
 * Declares how filter options are loaded for a destination and the given filters.
 */
package app.advancedfilters

interface FilterUseCase {

    suspend operator fun invoke(
        destination: app.filters3.Destination,
        filters: List<app.filters2.AdvancedFilters>,
    ): FilterListResult
}
