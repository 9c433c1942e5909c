/*
 * Routes a clicked feed pill to a wishlist action according to its FeedPillUI subtype. Filter
 * pills go straight to the view model. Sort, quick filter and more-filters pills launch a
 * coroutine in the view model's scope, with viewModel.scope as the context, so invoke returns
 * without waiting for that work. Sort and more-filters pills first report the pill label to the
 * wishlist tracker.
 */
package app.ui.state

import app.feed.listeners.FeedPillUI
import app.filters3.Destination
import app.util.AppHelpers
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import kotlinx.coroutines.launch

class OnFeedPillClickedLambda(
        private val event: FeedPillUI,
        private val viewModel: WishlistViewModel
) {
    suspend operator fun invoke() {
        when (event) {
            is FeedPillUI.Filter -> viewModel.handleFilterAction(event)
            is FeedPillUI.SortBy -> {
                viewModel.wishListTracker.onLabelEdited(event.label)
                AppHelpers.getViewModelScope(viewModel).launch(viewModel.scope) { onSortFilterClicked(viewModel) }
            }
            is FeedPillUI.QuickFilter ->
                    AppHelpers.getViewModelScope(viewModel).launch(viewModel.scope) {
                        onQuickFilterClicked(viewModel, event)
                    }
            is FeedPillUI.MoreFilters -> {
                viewModel.wishListTracker.onLabelEdited(event.label)
                AppHelpers.getViewModelScope(viewModel).launch(viewModel.scope) {
                    // The active filters are read inside the coroutine, so the event carries
                    // whatever they are when it is emitted, with the Unfiltered destination.
                    viewModel._events.emit(
                            UiEvent.OpenFilter(
                                    viewModel.uiState.value.activeFilters,
                                    Destination.Unfiltered
                            )
                    )
                }
            }
        }
    }
}
