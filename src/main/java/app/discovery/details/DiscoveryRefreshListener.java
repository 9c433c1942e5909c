/*
 * Forwards a pull-to-refresh gesture from a SwipeRefreshLayout to the refresh handler of the
 * discovery details fragment's view model.
 */
package app.discovery.details;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment;
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel;


import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;


public final class DiscoveryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoveryDetailsFragment fragment;

    public DiscoveryRefreshListener(DiscoveryDetailsFragment discoveryDetailsFragment) {
        this.fragment = discoveryDetailsFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        DiscoveryDetailsFragment discoveryDetailsFragment = fragment;
        Intrinsics.checkNotNullParameter(discoveryDetailsFragment, "this$0");
        // The view model is read on each refresh, not when the listener is built. A null fragment
        // or view model throws before onRefresh is reached.
        DiscoveryDetailsViewModel viewModel = discoveryDetailsFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.onRefresh();
    }
}
