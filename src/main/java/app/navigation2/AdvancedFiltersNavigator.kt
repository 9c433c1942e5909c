package app.navigation2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.filters2.AdvancedFilters
import app.filters3.Destination

/**
 * Opens the advanced filters screen over the given filters; its result comes back through the
 * launcher. The navigation is AdvancedFiltersNavigation. Only the sales and new-in feeds pass the
 * number of brands on their rail.
 */
interface AdvancedFiltersNavigator {
    fun openAdvancedFilters(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>,
        activeFilters: List<AdvancedFilters>,
        filterViewType: Destination,
        numberOfAvailableBrands: Int = 0
    )
}
