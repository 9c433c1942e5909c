/*
 * Turns one-off events from the fragment's view model into UI actions: it either dismisses the
 * sheet, or hands the chosen filters back through the fragment result API and then dismisses.
 */
package bottomsheet

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dalterel.feature_advanced_filters.level_up_filters.view.colorsv1.ColorV1FiltersBottomSheetFragment
import app.support.checks.CommonUtils
import torlavia.FilterResultV2.DismissV2
import torlavia.FilterResultV2.SetResultV2
import kotlinx.coroutines.CoroutineScope

class ObserveEventsCollector(private val fragment: ColorV1FiltersBottomSheetFragment) {
    suspend fun observe(scope: CoroutineScope) {
        // collect suspends for as long as the flow runs, so the calling coroutine stays busy until
        // it is cancelled.
        fragment.viewModel.eventsFlow.collect { event ->
            when (event) {
                DismissV2 -> fragment.dismiss()
                is SetResultV2 -> {
                    val args = bundleOf(
                        "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to CommonUtils.toArrayList(event.filters)
                    )

                    // A child fragment posts the result on the activity's fragment manager;
                    // otherwise the result goes through the fragment's own setFragmentResult.
                    if (event.isChildFragment) {
                        fragment.requireActivity().supportFragmentManager.setFragmentResult(
                            "LevelUpFilterConstants:REQUEST_KEY", args
                        )
                    } else {
                        fragment.setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", args)
                    }
                    fragment.dismiss()
                }
            }
        }
    }
}
