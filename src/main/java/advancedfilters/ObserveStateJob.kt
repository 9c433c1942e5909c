/*
 * Collects the view model's filter state flow and, for each FilterState, rewrites the apply
 * button's label from a formatted string resource.
 */
package advancedfilters

import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateJob(
    private val activity: AdvancedFilterActivity
) {
    suspend fun run() {
        activity.filterViewModel.filterStateFlow.collect(StateCollector(activity))
    }

    private class StateCollector(
        private val activity: AdvancedFilterActivity
    ) : FlowCollector<FilterState> {
        override suspend fun emit(value: FilterState) {
            // applyFilterCount is passed as the format argument. A count of 3 yields the
            // resource's text with 3 filled in.
            activity.binding.applyFilterButton.text =
                activity.getString(
                    R.string.advanced_filter_applied,
                    value.applyFilterCount
                )
        }
    }
}
