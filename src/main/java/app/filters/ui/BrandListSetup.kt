/*
 * Adapts the brand filters bottom sheet to BrandsControllerBase: requesting brands does nothing
 * here, and a letter selection only vibrates the brand list, ignoring the chosen letter.
 */
package app.filters.ui

import app.dialog.vibrate
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersBottomSheetFragment
import brands.BrandsControllerBase
import sectionlist.IndexLetter
class BrandListSetup(private val fragment: BrandFiltersBottomSheetFragment) : BrandsControllerBase {
    override fun requestBrands() {}
    override fun setupRecycler(currentItem: IndexLetter) {
        fragment.binding.brandFiltersList.vibrate(fragment.requireContext())
    }
}
