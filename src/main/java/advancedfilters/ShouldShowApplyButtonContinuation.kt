/*
 * Stores the given value and flags, then delegates to the owner view model's updateClearAll and
 * returns its result unchanged.
 */
package advancedfilters

import com.dalterel.feature_advanced_filters.view.FilterViewModel

class ShouldShowApplyButtonContinuation(
    private val ownerViewModel: FilterViewModel
) {
    private var filterViewModel: FilterViewModel? = null
    private var result: Any? = null
    private var resultFlags: Int = 0

    suspend fun invokeSuspend(p0: Any?): Any? {
        this.result = p0
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the other flag bits as they
        // were.
        this.resultFlags = resultFlags or Integer.MIN_VALUE
        return ownerViewModel.updateClearAll()
    }
}
