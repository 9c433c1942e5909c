package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the size filters screen over the given filters; the navigation is
 * app.filter.navigation.PritaToNavigator.
 */
interface StateMarker {
    fun navigateToPritaTo(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean
    )
}
