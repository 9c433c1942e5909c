/*
 * Closed set of one-off UI commands: opening filter, sort and product screens, showing the empty
 * state, a save sheet, a snackbar or a toast. Filter events carry the active filters and a
 * Destination for the view to open. Because the class is sealed, a when over UiEvent can cover
 * every case without an else.
 */
package app.ui.state

import app.filters2.AdvancedFilters
import app.filters3.AdvancedPreFilters
import app.filters3.Destination

sealed class UiEvent {
    /**
     * preFilters defaults to null, so callers without pre-filters can leave it out.
     */
    data class OpenFilter(
            val activeFilters: List<AdvancedFilters>,
            val filterViewType: Destination,
            val preFilters: List<AdvancedPreFilters>? = null
    ) : UiEvent()

    /**
     * slug defaults to an empty string when not given.
     */
    data class OpenSortFilter(
            val sortFilter: String,
            val slug: String = ""
    ) : UiEvent()

    data class OpenCategoryFilter(
            val filterViewType: Destination,
            val activeFilters: List<AdvancedFilters>,
            val fromSizeSelection: Boolean
    ) : UiEvent()

    /**
     * Unlike OpenCategoryFilter, fromSizeSelection defaults to true here, and product ids travel
     * with the event.
     */
    data class OpenCategorySizeFilter(
            val filterViewType: Destination,
            val activeFilters: List<AdvancedFilters>,
            val productIds: List<String>,
            val fromSizeSelection: Boolean = true
    ) : UiEvent()

    /**
     * Both feed types default to the same literal, so other flows must pass their own.
     */
    data class OpenProduct(
            val slug: String,
            val originFeedType: String = "saved for later",
            val referrerFeedType: String = "saved for later"
    ) : UiEvent()

    /**
     * Carries no data; a single shared instance.
     */
    object ShowEmptyState : UiEvent()

    data class ShowSaveUglSheet(val productId: String, val image: String) : UiEvent()

    data class OpenColorFilter(
            val filterViewType: Destination,
            val activeFilters: List<AdvancedFilters>
    ) : UiEvent()

    data class OpenPriceFilter(
            val filterViewType: Destination,
            val activeFilters: List<AdvancedFilters>
    ) : UiEvent()

    data class OpenBrandsFilter(
            val filterViewType: Destination,
            val activeFilters: List<AdvancedFilters>
    ) : UiEvent()

    data class OpenSizeFilter(
            val filterViewType: Destination,
            val activeFilters: List<AdvancedFilters>,
            val fromSizeSelection: Boolean
    ) : UiEvent()

    data class ShowSnackBar(val message: String) : UiEvent()

    data class ShowUglToast(
        val title: String,
        val actionLabel: String,
        val productId: String,
        val image: String
    ) : UiEvent()
}
