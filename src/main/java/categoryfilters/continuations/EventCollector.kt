/*
 * Turns each CategoryFilterEvent into a fragment action: closing the sheet, or posting the filters
 * as a fragment result under one of two request keys. A child sheet sends its result to the
 * activity's fragment manager; any other sheet uses the fragment's own setFragmentResult, which
 * goes to its parent manager. The host must listen on the matching manager and key.
 */
package categoryfilters.continuations

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.support.checks.CommonUtils.Companion.toArrayList
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val fragment: CategoryFiltersBottomSheetFragment) :
    FlowCollector<CategoryFilterEvent> {

    override suspend fun emit(event: CategoryFilterEvent) {
        when (event) {
            CategoryFilterEvent.Dismiss -> {
                fragment.dismiss()
            }

            is CategoryFilterEvent.SetResult -> {
                // The filters go in as the list that toArrayList returns, under the same filters
                // key that the size branch uses.
                val resultBundle = bundleOf(
                    Pair(
                        first = "LevelUpFilterConstants:BUNDLE_FILTERS_KEY",
                        second = toArrayList(event.filters),
                    ),
                )

                if (event.isChildFragment) {
                    fragment.requireActivity()
                        .supportFragmentManager
                        .setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", resultBundle)
                } else {
                    fragment.setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", resultBundle)
                }

                // Here the sheet is dismissed after the result is posted, while the size branch
                // dismisses first.
                fragment.dismiss()
            }

            is CategoryFilterEvent.OpenPritaTo -> {
                fragment.dismiss()

                // This bundle adds the sort direction next to the filters; it is SIZE unless the
                // event set another.
                val resultBundle = bundleOf(
                    Pair(
                        first = "LEVEL_UP_FILTERS_ARGS_KEY",
                        second = event.direction,
                    ),
                    Pair(
                        first = "LevelUpFilterConstants:BUNDLE_FILTERS_KEY",
                        second = toArrayList(event.filters),
                    ),
                )

                // Ask the host to open the size filters with the current selection
                if (event.isChildFragment) {
                    fragment.requireActivity()
                        .supportFragmentManager
                        .setFragmentResult(
                            "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                            resultBundle,
                        )
                } else {
                    fragment.setFragmentResult(
                        "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                        resultBundle,
                    )
                }
            }
        }
    }
}
