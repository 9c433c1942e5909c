package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the price filters screen over the given filters; the navigation is PriceFiltersNavigation.
 */
interface PriceFiltersNavigator {
    fun navigateToPriceFilters(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean
    )
}
