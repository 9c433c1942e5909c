/*
 * Turns the view model's one-off events into fragment actions: run collects them until cancelled,
 * and the collector dismisses the sheet or posts a fragment result. Results go to the activity's
 * fragment manager for child fragments and to this fragment's own otherwise, under a request key
 * for each event kind.
 */
package pritato

import androidx.core.os.bundleOf
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.fragment.app.setFragmentResult
import app.support.checks.CommonUtils

class EventsObserverCoroutine(
    private val fragment: PritaToV1BottomSheetFragment,
) {

    /**
     * collect only returns when the flow completes, so run occupies its coroutine while the
     * fragment observes.
     */
    suspend fun run() {
        fragment.viewModel.uiEvents.collect(EventsCollector(fragment))
    }

    private class EventsCollector(
        private val fragment: PritaToV1BottomSheetFragment,
    ) : FlowCollector<SizeFilterEvent> {

        override suspend fun emit(value: SizeFilterEvent) {
            when (value) {
                is SizeFilterEvent.Dismiss -> {
                    // Closes the sheet with no result posted.
                    fragment.dismiss()
                }

                is SizeFilterEvent.OpenCategoryFilters -> {
                    // Dismisses before posting the result, the reverse of the ApplyFilters branch.
                    fragment.dismiss()
                    // The direction goes under the args key and the from-size-filter flag under
                    // the constants key.
                    val bundle = bundleOf(
                        "LEVEL_UP_FILTERS_ARGS_KEY" to value.direction,
                        "LevelUpFilterConstants:ARGS_KEY" to value.fromSizeFilter,
                    )

                    // Child fragments deliver the result through the activity's fragment manager
                    if (value.isChildFragment) {
                        fragment.requireActivity().supportFragmentManager
                            .setFragmentResult(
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
                    // bundleOf only accepts types a Bundle can store, so the filters go in through
                    // CommonUtils.toArrayList.
                    val bundle = bundleOf(
                        "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to CommonUtils.toArrayList(value.filters),
                    )

                    // Routed the same way as OpenCategoryFilters, but under a different request
                    // key.
                    if (value.isChildFragment) {
                        fragment.requireActivity().supportFragmentManager
                            .setFragmentResult(
                                "LevelUpFilterConstants:REQUEST_KEY",
                                bundle,
                            )
                    } else {
                        fragment.setFragmentResult(
                            "LevelUpFilterConstants:REQUEST_KEY",
                            bundle,
                        )
                    }

                    // Dismissed only after the result is set.
                    fragment.dismiss()
                }
            }
        }
    }
}
