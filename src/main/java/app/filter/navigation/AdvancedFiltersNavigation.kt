package app.filter.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.AdvancedFiltersNavigator
import app.util.AppHelpers
import app.util.launchAdvancedFilters

class AdvancedFiltersNavigation : AdvancedFiltersNavigator {

    /**
     * AdvancedFilterActivity reads the filters, the view type and the brand count from the intent
     * that AppHelpers.launchAdvancedFilters builds (the extension does not use its receiver).
     */
    override fun openAdvancedFilters(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>,
        activeFilters: List<AdvancedFilters>,
        filterViewType: Destination,
        numberOfAvailableBrands: Int
    ) {
        AppHelpers().launchAdvancedFilters(activity, launcher, ArrayList(activeFilters), filterViewType, numberOfAvailableBrands)
    }
}
