/*
 * Applies each home-tab state from the view model to the fragment's views. The loading state
 * decides which of the shimmer and the swipe-refresh view is visible and whether the refresh
 * spinner runs. The state's items are then submitted to the paging adapter. invoke suspends for as
 * long as the state flow is collected.
 */
package app.ui3

import android.view.View
import app.hometab.viewmodel.HomeTabState
import com.dalterel.home_tab.master.view.HomeTabFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveStateLambda(private val fragment: HomeTabFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.itemsState.collect(StateHandler(fragment))
    }

    private class StateHandler(private val fragment: HomeTabFragment) : FlowCollector<HomeTabState> {

        override suspend fun emit(value: HomeTabState) {
            with(fragment.binding!!) {
                when (value.loadingState) {
                    LoadingState.FORCE -> {
                        homeLoadingShimmer.visibility = View.GONE
                        homeTabSwipeRefresh.visibility = View.VISIBLE
                        homeTabSwipeRefresh.isRefreshing = true
                    }
                    LoadingState.RELOAD -> {
                        homeLoadingShimmer.visibility = View.VISIBLE
                        homeTabSwipeRefresh.visibility = View.GONE
                        homeTabSwipeRefresh.isRefreshing = true
                    }
                    LoadingState.SILENT -> {
                        homeLoadingShimmer.visibility = View.GONE
                        homeTabSwipeRefresh.visibility = View.VISIBLE
                        homeTabSwipeRefresh.isRefreshing = false
                        // Only SILENT clears the adapter's load-more flag. The other loading
                        // states leave it unchanged.
                        fragment.pagingAdapter.isLoadingMore = false
                    }
                }
            }
            // Runs for every loading state, after the views have been updated.
            fragment.pagingAdapter.submitList(value.items)
        }
    }

}
