package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the newer category filters screen over the given filters; the navigation is
 * CategoryV1FiltersNavigation.
 */
interface CategoryV1FiltersNavigator {
    fun navigateToCategoryV1Filters(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean
    )
}
