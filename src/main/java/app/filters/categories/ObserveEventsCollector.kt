/*
 * Turns each view-model event into fragment actions. Dismiss closes the sheet, while SetResult and
 * OpenPritaTo pack the filters into a Bundle, publish it as a fragment result and dismiss. The
 * isChildFragment flag on each event picks which fragment manager receives the result.
 */
package app.filters.categories

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment
import categoryfilters.continuations.CategoryFilterEvent
import kotlinx.coroutines.flow.FlowCollector

class ObserveEventsCollector(
    private val fragment: CategoryV1FiltersBottomSheetFragment
) : FlowCollector<CategoryFilterEvent> {
    override suspend fun emit(value: CategoryFilterEvent) = when (value) {
        CategoryFilterEvent.Dismiss -> fragment.dismiss()

        is CategoryFilterEvent.SetResult -> {
            // The filters are copied into an ArrayList so the Bundle holds a concrete serializable
            // list.
            val bundle =
                bundleOf("LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to ArrayList(value.filters))
            if (value.isChildFragment) {
                // In the child case the result is posted on the activity's fragment manager. The
                // else branch uses the fragment's own setFragmentResult, which posts to its parent
                // fragment manager.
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

        is CategoryFilterEvent.OpenPritaTo -> {
            // Unlike SetResult, this branch dismisses before posting. It also uses a separate
            // request key and adds the direction to the bundle.
            fragment.dismiss()

            val bundle = bundleOf(
                "LEVEL_UP_FILTERS_ARGS_KEY" to value.direction,
                "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to ArrayList(value.filters)
            )
            if (value.isChildFragment) {
                fragment.requireActivity().supportFragmentManager.setFragmentResult(
                    "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                    bundle
                )
            } else {
                fragment.setFragmentResult(
                    "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                    bundle
                )
            }
        }
    }
}
