package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the category filters screen over the given filters; the navigation is
 * CategoryFiltersNavigation.
 */
interface CategoryFiltersNavigator {
    fun navigateToCategoryFilters(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean
    )
}
