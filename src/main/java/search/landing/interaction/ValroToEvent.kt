/*
 * One-shot events that the search landing view model emits for the screen to act on: navigation,
 * filters, search history, brand and category openings, and snackbar messages. Events without data
 * are singleton objects, while those with data are data classes compared by value.
 */
package search.landing.interaction

import app.filters2.AdvancedFilters

sealed class ValroToEvent {
    object ClearSearchHistory : ValroToEvent()
    object NavigateBack : ValroToEvent()
    object OpenSearchFilters : ValroToEvent()
    object OpenSearchHistory : ValroToEvent()

    data class OpenAllBrands(val openAllBrandsTab: Boolean) : ValroToEvent()
    data class OpenBrand(
        val slug: String,
        val type: String,
        val saveSearch: Boolean = false
    ) : ValroToEvent()
    data class OpenCategoryDetails(val title: String, val filters: List<AdvancedFilters>) : ValroToEvent()
    data class ShowSnackBar(val message: String) : ValroToEvent()
}
