package app.filters.ui

import androidx.core.os.bundleOf
import app.fragment.sendFragmentResult
import app.support.ListUtils
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersBottomSheetFragment

/**
 * Observes events from the viewModel
 */
internal class ObserveEventsLambda(private val fragment: BrandFiltersBottomSheetFragment) {
    suspend fun observeEvents() {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.events.collect { event: FilterResult ->
            if (event == FilterResult.Dismissed) {
                fragment.dismiss()
            } else if (event is FilterResult.SetResult) {
                // The receiver must read the filters back as an ArrayList under this exact key
                // string.
                val pairs = arrayOf(
                    Pair("LevelUpFilterConstants:BUNDLE_FILTERS_KEY", ListUtils.toArrayList(event.filters)),
                )
                val args = bundleOf(*pairs)
                // a child fragment sets its result on the activity's fragment manager
                if (event.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.c0(args, "LevelUpFilterConstants:REQUEST_KEY")
                } else {
                    args.sendFragmentResult(fragment, "LevelUpFilterConstants:REQUEST_KEY")
                }
                // The sheet closes only after the result has been handed off.
                fragment.dismiss()
            }
        }
    }
}
