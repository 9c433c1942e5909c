package app.feed4

import app.brands.sort.SortKey
import app.navigation.Action
import app.navigation.FeedState
import app.util.AppHelpers
import app.util.getFeedViewType
import
app.util.getFeedViewType
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.onNavigateToFilter(filter: SortKey, isSizeFilterEnabled: Boolean) {
    // Throws ClassCastException if the state is not a FeedState.
    val currentState = feedState.value as FeedState
    val activeFilters = currentState.activeFilters
    val feedviewtype = AppHelpers.getFeedViewType(feedType())

    // Only the Category branch forwards isSizeFilterEnabled. The Size branch always passes true.
    when (filter) {
        SortKey.Category -> {
            navigationActions.emit(
                Action.OpenCategoryFilter(
                    feedviewtype,
                    activeFilters,
                    isSizeFilterEnabled,
                ),
            )
        }
        SortKey.Size -> {
            navigationActions.emit(
                Action.OpenSizeFilter(
                    feedviewtype,
                    activeFilters,
                    true,
                ),
            )
        }
    }
}
