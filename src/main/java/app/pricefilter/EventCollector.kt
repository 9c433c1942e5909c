/*
 * Handles one-shot filter results: Cancelled only dismisses the sheet. SetResult packs the filter
 * list into a bundle, posts it under the request key and then dismisses the sheet.
 */
package app.pricefilter

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector
import app.support.checks.CommonUtils

class EventCollector(private val fragment: PriceFiltersBottomSheetFragment) : FlowCollector<FilterResult> {
    override suspend fun emit(value: FilterResult) {
        if (value == FilterResult.Cancelled) {
            fragment.dismiss()
        } else if (value is FilterResult.SetResult) {
            val resultBundle = bundleOf(
                "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to CommonUtils.toArrayList(value.filters),
            )
            // A child-fragment sheet posts through the activity's fragment manager. Otherwise the
            // setFragmentResult extension posts to the sheet's parent fragment manager.
            if (value.isChildFragment) {
                fragment.requireActivity().supportFragmentManager.apply {
                    setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", resultBundle)
                }
            } else {
                fragment.setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", resultBundle)
            }
            fragment.dismiss()
        }
    }
}
