/*
 * Turns each FilterResult from the view model into an action on the sheet fragment. Dismiss only
 * closes the sheet. SetResult copies the filters into an ArrayList, wraps them in a bundle, posts
 * it as a fragment result and then closes the sheet.
 */
package torlavia

import androidx.core.os.bundleOf
import app.support.checks.CommonUtils
import androidx.fragment.app.setFragmentResult
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    val fragment: TorlaViaBottomSheetFragment

) : FlowCollector<FilterResult> {
    override suspend fun emit(value: FilterResult) {
        when (value) {
            FilterResult.Dismiss -> fragment.dismiss()
            is FilterResult.SetResult -> {
                // The bundle is filled through bundleOf, which stores values by their runtime
                // type, so an ArrayList is used.
                val result = CommonUtils.toArrayList(value.filters)
                val bundle = bundleOf(
                    "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to result
                )
                // Child fragments send through the activity's supportFragmentManager, others
                // through their own parent manager; both use the same request key.
                if (value.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", bundle)
                } else {
                    fragment.setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", bundle)
                }
                // Called after the result is posted, so the sheet closes on both branches only
                // once the filters have been handed over.
                fragment.dismiss()
            }
        }
    }
}
