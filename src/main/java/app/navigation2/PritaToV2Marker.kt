package app.navigation2

import androidx.navigation.NavController
import app.filters3.Destination

/**
 * Opens the size filters screen (v2) over the given filters and products; the navigation is
 * app.filter.navigation.PritaToV2Navigator.
 */
interface PritaToV2Marker {
    fun navigateToPritaToV2(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean,
        productIds: List<String>
    )
}
