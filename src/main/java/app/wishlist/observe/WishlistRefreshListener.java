/*
 * Handles pull-to-refresh on the wishlist. It resets the footer adapter, then starts a coroutine
 * that runs the view model's refresh.
 */
package app.wishlist.observe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.state.OnRefreshCoroutineKt;
import app.util.AppHelpers;

import com.dalterel.garrebex.wishlist.view.WishlistFragment;
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WishlistRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WishlistFragment fragment;

    public WishlistRefreshListener(WishlistFragment wishlistFragment) {
        this.fragment = wishlistFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        WishlistFragment wishlistFragment = this.fragment;
        // The reset runs synchronously before the launch, so it always precedes any refresh work.
        wishlistFragment.getFooterAdapter().reset();
        WishlistViewModel viewModel = wishlistFragment.getViewModel();
        // Launches in the view model's scope with the context from viewModel.getScope(), and
        // DEFAULT start schedules it at once. The refresh is therefore tied to the view model's
        // lifetime, not to this listener's.
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.getScope(), CoroutineStart.DEFAULT,
                (scope, continuation) -> OnRefreshCoroutineKt.onRefresh(viewModel, continuation));
    }
}
