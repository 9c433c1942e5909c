/*
 * Collects the fragment's view-model events until the collecting coroutine ends. A Dismissed event
 * closes the sheet. A SetResult event puts the filters in a bundle, publishes it under the request
 * key on the fragment manager chosen by isChildFragment, and then closes the sheet.
 */
package app.filters.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.support.checks.CommonUtils
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersBottomSheetFragment

/**
 * Observes events from the viewModel
 */
internal class ObserveEventsLambda(private val fragment: BrandFiltersBottomSheetFragment) {
    suspend fun observeEvents() {
        fragment.viewModel.events.collect { event: FilterResult ->
            if (event == FilterResult.Dismissed) {
                fragment.dismiss()
            } else if (event is FilterResult.SetResult) {
                // The filters go into the bundle as the list CommonUtils.toArrayList builds.
                val pairs = arrayOf(
                    Pair("LevelUpFilterConstants:BUNDLE_FILTERS_KEY", CommonUtils.toArrayList(event.filters)),
                )
                val args = bundleOf(*pairs)
                // a child fragment sets its result on the activity's fragment manager
                if (event.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", args)
                } else {
                    fragment.setFragmentResult("LevelUpFilterConstants:REQUEST_KEY", args)
                }
                fragment.dismiss()
            }
        }
    }
}
