/*
 * Turns a chosen sort key into a navigation action: it reads the feed's active filters and view
 * type, then emits an open-filter action for the category or size screen.
 */
package app.feed4

import app.brands.sort.SortKey
import app.navigation.Action
import app.navigation.FeedState
import app.util.AppHelpers
import app.util.getFeedViewType
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.onNavigateToFilter(filter: SortKey, isSizeFilterEnabled: Boolean) {
    // Unchecked cast: a state that is not a FeedState throws ClassCastException.
    val currentState = state.value as FeedState
    val activeFilters = currentState.activeFilters
    val feedviewtype = AppHelpers.getFeedViewType(searchTarget())

    when (filter) {
        SortKey.CATEGORY -> {
            actions.emit(
                Action.OpenCategoryFilter(
                    feedviewtype,
                    activeFilters,
                    isSizeFilterEnabled,
                ),
            )
        }
        SortKey.SIZE -> {
            // The size filter always opens with the flag true, whatever isSizeFilterEnabled holds.
            actions.emit(
                Action.OpenSizeFilter(
                    feedviewtype,
                    activeFilters,
                    true,
                ),
            )
        }
    }
}
