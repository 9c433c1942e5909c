package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the newer colour filters screen over the given filters; the navigation is
 * TorlaViaV1Navigation.
 */
interface TorlaViaV1Navigator {
    fun navigateToTorlaViaV1(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean
    )
}
