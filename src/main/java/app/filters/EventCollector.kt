/*
 * Turns view model events into fragment actions: it dismisses the sheet and, for navigation or
 * apply events, hands a result bundle to whichever fragment manager the child flag selects.
 * observeEvents attaches it to the view model's event flow.
 */
package app.filters

import androidx.core.os.bundleOf
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.fragment.app.setFragmentResult
import app.support.checks.CommonUtils

internal class EventCollector(private val fragment: PritaToV2BottomSheetFragment) : FlowCollector<SizeFilterEvent> {

    override suspend fun emit(value: SizeFilterEvent) {
        when (value) {
            SizeFilterEvent.Dismiss -> {
                fragment.dismiss()
            }

            is SizeFilterEvent.OpenCategoryFilters -> {
                // Here the sheet is dismissed before the result is posted; the apply branch does
                // it the other way round.
                fragment.dismiss()
                val bundle = bundleOf(
                    "LEVEL_UP_FILTERS_ARGS_KEY" to value.direction,
                    "LevelUpFilterConstants:ARGS_KEY" to value.fromSizeFilter,
                )
                // Child fragments deliver through the activity's fragment manager, others through
                // the parent's; both use the same request key.
                if (value.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.setFragmentResult(
                        "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                        bundle,
                    )
                } else {
                    fragment.setFragmentResult(
                        "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                        bundle,
                    )
                }
            }

            is SizeFilterEvent.ApplyFilters -> {
                // The filters go into the bundle through CommonUtils.toArrayList under the filters
                // key; the request key differs from the navigation one, so a listener can tell
                // apply from reopen.
                val bundle = bundleOf(
                    "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to CommonUtils.toArrayList(value.filters),
                )
                // Same choice of fragment manager by the child flag as in the navigation branch.
                if (value.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.setFragmentResult(
                        "LevelUpFilterConstants:REQUEST_KEY",
                        bundle,
                    )
                } else {
                    fragment.setFragmentResult(
                        "LevelUpFilterConstants:REQUEST_KEY",
                        bundle,
                    )
                }

                // Dismissal comes only after the result has been set.
                fragment.dismiss()
            }
        }
    }
}
