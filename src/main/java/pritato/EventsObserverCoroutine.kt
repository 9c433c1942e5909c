package pritato

import androidx.core.os.bundleOf
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector
import mapping.FilterListMapper
import results.FragmentResults

class EventsObserverCoroutine(
    private val fragment: PritaToV1BottomSheetFragment,
) {

    /**
     * Suspends for as long as uiEvents emits. Each event is handled fully before the next one is
     * collected.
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
                    fragment.dismiss()
                }

                is SizeFilterEvent.OpenCategoryFilters -> {
                    // This branch dismisses before setting the result. ApplyFilters sets the
                    // result first and dismisses last.
                    fragment.dismiss()
                    // Both branches send the same request key, so the receiver gets one result
                    // whichever manager delivers it.
                    val bundle = bundleOf(
                        "LEVEL_UP_FILTERS_ARGS_KEY" to value.direction,
                        "LevelUpFilterConstants:ARGS_KEY" to value.fromSizeFilter,
                    )

                    // Child fragments deliver the result through the activity's fragment manager
                    if (value.isChildFragment) {
                        fragment.requireActivity().supportFragmentManager
                            .c0(
                                bundle,
                                "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                            )
                    } else {
                        FragmentResults.setResult(
                            bundle,
                            fragment,
                            "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                        )
                    }
                }

                is SizeFilterEvent.ApplyFilters -> {
                    // bundleOf only accepts types a Bundle can store, so the filters go in through
                    // FilterListMapper.toArrayList.
                    val bundle = bundleOf(
                        "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to FilterListMapper.toArrayList(value.filters),
                    )

                    if (value.isChildFragment) {
                        fragment.requireActivity().supportFragmentManager
                            .c0(
                                bundle,
                                "LevelUpFilterConstants:REQUEST_KEY",
                            )
                    } else {
                        FragmentResults.setResult(
                            bundle,
                            fragment,
                            "LevelUpFilterConstants:REQUEST_KEY",
                        )
                    }

                    // Dismissal comes after the result, so the result is already set when the
                    // sheet closes.
                    fragment.dismiss()
                }
            }
        }
    }
}
