package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the colour filters screen over the given filters; the navigation is TorlaViaNavigation.
 */
interface TorlaViaNavigator {
    fun navigateToTorlaVia(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean
    )
}
