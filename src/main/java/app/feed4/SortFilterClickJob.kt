/*
 * Handles a sort/filter click. It records the open with feedTracker, then reads the current sort
 * filter from saved state, falling back to the localized "recommended" string when
 * SORT_FILTER_TYPE is unset. It then calls searchTarget and emits OpenSortFilter carrying that
 * value.
 */
package app.feed4

import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R
import app.navigation.Action

class SortFilterClickJob(private val model: FeedViewModel) {

    suspend fun execute() {
        model.feedTracker.openFilters()
        val recommended = model.strings.getString(R.string.recommended)
        val currentSortFilter =
            model.savedState.getStateFlow<String?>("SORT_FILTER_TYPE", recommended).value!!
        model.searchTarget()
        model.actions.emit(Action.OpenSortFilter(currentSortFilter))
    }
}
