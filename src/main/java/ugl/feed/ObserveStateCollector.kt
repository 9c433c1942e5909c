/*
 * Renders each UI state from the view model. Collecting state passes every emission to
 * StateCollector, which submits the items to the adapter, shows or hides the swipe-refresh spinner
 * from isLoading, and sets the toolbar title.
 */
package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateCollector(
    private val fragment: UserGeneratedListFeedFragment,
) {

    suspend operator fun invoke() {
        fragment.viewModel.state.collect(StateCollector(fragment))
    }

    class StateCollector(
        private val fragment: UserGeneratedListFeedFragment,
    ) : FlowCollector<UglFeedState> {

        override suspend fun emit(value: UglFeedState) {
            fragment.adapter.submitList(value.items)
            fragment.binding.userGeneratedListFeedSwipeRefresh.isRefreshing = value.isLoading
            fragment.toolbar.setToolbarTitle(value.title)
        }
    }
}
