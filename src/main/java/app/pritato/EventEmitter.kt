/*
 * Turns each size filter event into fragment actions: it closes the sheet, or passes a fragment
 * result back to whoever opened it. When the sheet is a child fragment, the result goes to the
 * activity's fragment manager; otherwise the Fragment extension sends it to the parent fragment
 * manager. The request keys used here must match the keys the listening screen registered, or the
 * result is never delivered.
 */
package app.pritato

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.support.checks.CommonUtils
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal class EventEmitter(private val fragment: PritaToBottomSheetFragment) :
    FlowCollector<SizeFilterEvent> {
    override suspend fun emit(value: SizeFilterEvent) {
        when (value) {
            is SizeFilterEvent.Dismiss -> fragment.dismiss()
            is SizeFilterEvent.OpenCategoryFilters -> {
                // Here the sheet is dismissed before the result is set, while for applied filters
                // the result is set first.
                fragment.dismiss()
                // Carries the target direction and whether the request came from the size filter,
                // under the category filter keys.
                val bundle = bundleOf(
                    "LEVEL_UP_FILTERS_ARGS_KEY" to value.direction,
                    "LevelUpFilterConstants:ARGS_KEY" to value.fromSizeFilter
                )
                if (value.isChildFragment) {
                    fragment.requireActivity()
                        .supportFragmentManager.setFragmentResult("LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY", bundle)
                } else {
                    fragment.setFragmentResult("LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY", bundle)
                }
            }

            is SizeFilterEvent.ApplyFilters -> {
                // The merged filter list goes back under the filters key.
                val bundle = bundleOf(
                    "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to CommonUtils.toArrayList(value.filters)
                )
                if (value.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.setFragmentResult(
                        "LevelUpFilterConstants:REQUEST_KEY",
                        bundle
                    )
                } else {
                    fragment.setFragmentResult(
                        "LevelUpFilterConstants:REQUEST_KEY",
                        bundle
                    )
                }
                fragment.dismiss()
            }
        }
    }
}
