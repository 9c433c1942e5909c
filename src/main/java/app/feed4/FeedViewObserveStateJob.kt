/*
 * Renders each FeedState from the feed view model onto the FeedView's binding. observe collects
 * view.viewModel.state with a FeedViewStateCollector. Each emission first shows the quick-filter
 * rail and the swipe-refresh layout and stops the refresh spinner. It then submits the product and
 * quick-filter lists and passes the title and brand to the feed listener. Finally, loadingState
 * overrides the visibility set at the start.
 */
package app.feed4

import androidx.core.view.isVisible
import app.navigation.FeedState
import app.navigation.Signal
import com.dalterel.core_feeds.view.FeedView
import com.dalterel.core_feeds.view.FeedView.Companion.feedViewListenerOf
import kotlinx.coroutines.flow.FlowCollector

class FeedViewObserveStateJob(private val view: FeedView) {

    suspend fun observe() {
        view.viewModel.state.collect(FeedViewStateCollector(view))
    }

    class FeedViewStateCollector(private val view: FeedView): FlowCollector<FeedState> {

        override suspend fun emit(value: FeedState) {
            // These defaults are applied on every emission, and the when below may override them.
            // For example, Loading hides the quick-filter rail again straight after this line has
            // shown it.
            view.binding.feedViewQuickFilterView.isVisible = true
            view.binding.feedViewSwipeRefresh.isVisible = true
            view.binding.feedViewSwipeRefresh.isRefreshing = false
            view.adapter.submitList(value.products)
            val quickFilterView = view.binding.feedViewQuickFilterView
            val quickFilterItems = value.quickFilterItems
            // onItemsSubmitted runs in the commit callback, after the adapter has applied the new
            // railItems list rather than when submitList returns.
            quickFilterView.adapter.submitList(quickFilterItems.railItems) {
                quickFilterView.onItemsSubmitted(quickFilterItems)
            }
            // A null title or brand skips the matching listener call, so the listener only hears
            // about values that are present.
            value.title?.let { view.feedViewListenerOf.onSortKeySelected(it) }
            value.brand?.let { view.feedViewListenerOf.onFeedEvent(it) }
            when (value.loadingState) {
                Signal.Idle -> {
                    view.binding.feedViewSwipeRefresh.isRefreshing = false
                    view.binding.feedViewLoadingLayout.isVisible = false
                    // In Idle the rail stays visible only if it has items. An empty railItems list
                    // hides it, and an empty products list shows the empty state.
                    view.binding.feedViewQuickFilterView.isVisible = value.quickFilterItems.railItems.isNotEmpty()
                    view.binding.feedViewEmptyState.isVisible = value.products.isEmpty()
                }
                Signal.Loading -> {
                    view.binding.feedViewLoadingLayout.isVisible = true
                    view.binding.feedViewSwipeRefresh.isRefreshing = false
                    view.binding.feedViewQuickFilterView.isVisible = false
                }
                // Done only turns the refresh spinner on. It leaves the loading layout and the
                // empty state as they were before this emission.
                Signal.Done -> view.binding.feedViewSwipeRefresh.isRefreshing = true
            }
        }

    }

}
