package app.discovery.details;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.ViewModelKt;

import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment;
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel;

import discovery.OnRefreshCoroutine;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        KProperty<Object>[] kPropertyArr = DiscoveryDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(discoveryDetailsFragment, "this$0");
        DiscoveryDetailsViewModel viewModel = discoveryDetailsFragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model.
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnRefreshCoroutine(viewModel, null));
    }
}
