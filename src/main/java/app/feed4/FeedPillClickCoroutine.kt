/*
 * Routes a tapped feed pill to its handler according to the pill's kind. More-filters and sort
 * pills start new coroutines in the view model's scope on its dispatcher, so execute returns
 * without waiting for that work to finish. Quick-filter and filter pills are passed directly to
 * the view model's own handlers.
 */
package app.feed4

import app.feed.listeners.FeedPillUI
import app.navigation.Action
import app.util.AppHelpers
import app.util.getFeedViewType
import com.dalterel.core_feeds.view.FeedViewModel
import kotlinx.coroutines.launch

internal class FeedPillClickCoroutine(
    val action: FeedPillUI,
    val viewModel: FeedViewModel
) {
    suspend fun execute() {
        when (action) {
            is FeedPillUI.MoreFilters -> AppHelpers.getViewModelScope(viewModel).launch(viewModel.dispatcher) {
                // The filter screen opens with the current active filters, the pre-selected
                // filters and a view type derived from the search target.
                viewModel.feedTracker.onFeedPillClicked(action)
                viewModel.actions.emit(
                    Action.OpenFilter(
                        activeFilters = viewModel.state.value.activeFilters,
                        filterViewType = AppHelpers.getFeedViewType(viewModel.searchTarget()),
                        preFilters = viewModel.state.value.preFilters
                    )
                )
            }

            is FeedPillUI.SortBy -> {
                // The tracker label is set synchronously, before the sort job's coroutine is
                // launched.
                viewModel.feedTracker.setLabel(action.label)
                AppHelpers.getViewModelScope(viewModel).launch(viewModel.dispatcher) {
                    SortFilterClickJob(viewModel).execute()
                }
            }

            is FeedPillUI.QuickFilter -> viewModel.onQuickFilterClicked(action)
            is FeedPillUI.Filter -> viewModel.onFilterClicked(action)
        }
    }
}
