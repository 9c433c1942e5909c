/*
 * Defines the closed set of navigation and UI commands as a sealed hierarchy, so a `when` over an
 * Action can be exhaustive without an else branch. Commands that need data are data classes, which
 * gives them value equality and `copy`. Commands without data are singleton objects. The filter
 * commands share the same pair of a Destination and the current list of AdvancedFilters.
 */
package app.navigation

import app.filters2.AdvancedFilters
import app.filters3.AdvancedPreFilters
import app.filters3.Destination
import app.navigation2.NavigationOptions

sealed class Action {
    /**
     * Only the slug is required; either feed type may be null when it is unknown.
     */
    data class OpenProduct(
        val slug: String,
        val originFeedType: String?,
        val referrerFeedType: String?,
    ) : Action()

    /**
     * Back, Refresh and Close carry no data, so each is one shared instance.
     */
    object Back : Action()
    object Refresh : Action()
    object Close : Action()

    /**
     * If the caller passes no launch mode, it defaults to LaunchMode.DEFAULT.
     */
    data class OpenSortFilter(
        val sortFilter: String,
        val sortFilterType: NavigationOptions.LaunchMode = NavigationOptions.LaunchMode.DEFAULT
    ) : Action()

    /**
     * A null preFilters is the default and is a different value from an empty list.
     */
    data class OpenFilter(
        val activeFilters: List<AdvancedFilters>,
        val filterViewType: Destination,
        val preFilters: List<AdvancedPreFilters>? = null
    ) : Action()

    /**
     * Here fromSizeSelection must be passed explicitly.
     */
    data class OpenSizeFilter(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val fromSizeSelection: Boolean
    ) : Action()

    data class OpenCategoryFilter(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val fromSizeSelection: Boolean
    ) : Action()

    /**
     * Unlike the size and category commands, fromSizeSelection defaults to true here.
     */
    data class OpenCategorySizeFilter(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val fromSizeSelection: Boolean = true
    ) : Action()
    data class OpenColorFilter(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>
    ) : Action()

    data class OpenPriceFilter(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>
    ) : Action()

    data class OpenBrandsFilter(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>
    ) : Action()

    data class OpenInfoBannerLink(val url: String) : Action()
    data class OpenDisclaimerBannerLink(val url: String) : Action()
    /**
     * Only the slug may be null; the toast always gets a title, action label, product id and
     * image.
     */
    data class ShowUglToast(
        val title: String,
        val actionLabel: String,
        val productId: String,
        val image: String,
        val slug: String?
    ) : Action()
    data class ShowSaveUglSheet(val productId: String, val image: String) : Action()
    data class ShowSnackBarCreateUglSuccess(
        val title: String,
        val message: String,
        val productId: String,
        val image: String
    ) : Action()
    /**
     * Carries the display text for the dialog's title, message and positive button.
     */
    data class ShowOpenLinkError(val title: String, val message: String, val positiveButton: String) :
        Action()

    data class ShowLoadingErrorDialog(
        val title: String,
        val message: String,
        val retry: String
    ) : Action()
}
