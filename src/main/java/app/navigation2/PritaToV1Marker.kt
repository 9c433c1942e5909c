package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the size filters screen (v1) over the given filters; the navigation is
 * app.filter.navigation.PritaToV1Navigator.
 */
interface PritaToV1Marker {
    fun navigateToPritaToV1(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean
    )
}
