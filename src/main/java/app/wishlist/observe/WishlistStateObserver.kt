/*
 * Maps each wishlist UI state onto the fragment's views. These are the empty and error layouts,
 * the quick filter bar, swipe refresh, the loading layout, a click-blocking overlay, and the
 * product and filter lists. observe suspends while it collects uiState, so the views follow every
 * emitted state for as long as the calling coroutine runs.
 */
package app.wishlist.observe

import android.view.View
import com.dalterel.garrebex.wishlist.view.WishlistFragment
import app.ui.state.ButtonState
import app.ui.state.ViewEffect
import app.ui.state.WishlistState

internal object WishlistStateObserver {

        suspend fun observe(fragment: WishlistFragment) {
        fragment.viewModel.uiState.collect(WishlistStateCollector(fragment))
    }

    class WishlistStateCollector(private val fragment: WishlistFragment) : kotlinx.coroutines.flow.FlowCollector<WishlistState> {
        override suspend fun emit(value: WishlistState) {
            val state = value
            val loading = state.loading
            // While loading is Disabled or Idle, both empty layouts stay hidden, so an empty or
            // error message appears only after loading ends. For example, ShowEmpty with Idle
            // shows the loading layout and hides the empty layout.
            val showStaticViews = loading is ButtonState.Disabled || loading is ButtonState.Idle
            val emptyState = state.emptyState
            fragment.binding.emptyWishListLayout.root.visibility = if (emptyState is ViewEffect.ShowEmpty) {
                if (showStaticViews) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
            fragment.binding.emptyFilterWishListLayout.root.visibility = if (emptyState is ViewEffect.ShowError) {
                if (showStaticViews) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
            fragment.binding.quickFilterView.visibility = if (state.emptyState is ViewEffect.ShowEmpty) View.GONE else View.VISIBLE
            val wishListSwipeRefresh = fragment.binding.wishListSwipeRefresh
            val emptyState2 = state.emptyState
            wishListSwipeRefresh.visibility = if (emptyState2 is ViewEffect.ShowLoading) View.VISIBLE else View.GONE
            fragment.adapter.submitList(state.products)
            // Disabled drives the pull-to-refresh spinner, while Idle shows the full loading
            // layout.
            fragment.binding.wishListSwipeRefresh.setRefreshing(state.loading is ButtonState.Disabled)
            fragment.binding.wishlistLoadingLayout.visibility = if (state.loading is ButtonState.Idle) View.VISIBLE else View.GONE
            fragment.binding.wishlistWallView.visibility = if (state.blockClicks) View.VISIBLE else View.GONE
            val quickFilterView = fragment.binding.quickFilterView
            val quickFilterCallback = state.quickFilterItems
            // onItemsSubmitted runs in the submitList callback, after the new rail items have been
            // committed to the adapter.
            quickFilterView.adapter.submitList(quickFilterCallback.railItems) { quickFilterView.onItemsSubmitted(quickFilterCallback) }
        }
    }
}
