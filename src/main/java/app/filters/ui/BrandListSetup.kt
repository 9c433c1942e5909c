package app.filters.ui

import app.dialog.vibrate
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersBottomSheetFragment
import kh.BrandListCallbacks
import brandlist.BrandListItem
/**
 * Gives haptic feedback on the brand list each time the index selection updates; reset needs no
 * action.
 */
class BrandListSetup(private val fragment: BrandFiltersBottomSheetFragment) : BrandListCallbacks {
    override fun onReset() {}
    override fun onListUpdated(currentItem: BrandListItem) {
        fragment.binding.brandFiltersList.vibrate(fragment.requireContext())
    }
}
