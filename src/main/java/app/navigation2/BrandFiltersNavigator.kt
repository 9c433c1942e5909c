package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the brand filters screen over the given filters; the navigation is BrandFiltersNavigation.
 */
interface BrandFiltersNavigator {
    fun navigateToBrandFilters(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean
    )
}
