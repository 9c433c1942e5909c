package app.discovery.details;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment;
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel;

import discovery.OnRefreshCoroutine;

import app.support.checks.l_2;

import java.util.Objects;

import mw.i_2;

/**
 * Swipe-to-refresh listener for the discovery details screen. Each pull launches a new refresh
 * coroutine in the view model's scope, on the view model's own dispatcher.
 */
public final class DiscoveryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoveryDetailsFragment fragment;

    public DiscoveryRefreshListener(DiscoveryDetailsFragment discoveryDetailsFragment) {
        this.fragment = discoveryDetailsFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        DiscoveryDetailsFragment discoveryDetailsFragment = fragment;
        i_2<Object>[] kPropertyArr = DiscoveryDetailsFragment.delegatedProperties;
        l_2.f(discoveryDetailsFragment, "this$0");
        DiscoveryDetailsViewModel viewModel = discoveryDetailsFragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model.
        Objects.requireNonNull(viewModel);
        pw.g_2.b(kc.b_2.B(viewModel), viewModel.dispatcher, 0, new OnRefreshCoroutine(viewModel, null), 2);
    }
}
