/*
 * Swipe-to-refresh listener shared by two screens: type 0 reloads the first page of order history,
 * and any other type updates the home tab state and then reloads it. Both launch a continuation in
 * the view model's scope on its dispatcher, so onRefresh returns without waiting.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.ViewModelKt;

import com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel;
import com.dalterel.home_tab.master.view.HomeTabFragment;
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel;

import app.hometab.viewmodel.HomeTabState;
import hometab.LoadHomeTabContinuation;

import orderhistory.LoadFirstPageContinuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Fragment fragment;
    /**
     * Must match the fragment's class: 0 needs an OrderHistoryFragment and anything else a
     * HomeTabFragment, or the cast fails on refresh.
     */
    public final int type;

    public RefreshListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.type) {
            case 0: {
                OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) this.fragment;
                OrderHistoryViewModel viewModel = orderHistoryFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new LoadFirstPageContinuation(viewModel, null));
                return;
            }
            default: {
                HomeTabFragment homeTabFragment = (HomeTabFragment) this.fragment;
                HomeTabViewModel viewModel = homeTabFragment.getViewModel();
                MutableStateFlow itemsState = viewModel.itemsState;
                // The state is replaced synchronously before the load is launched, passing null,
                // null, 2 and 3 to HomeTabState.copy, so the update is in place before the
                // coroutine runs.
                itemsState.setValue(HomeTabState.copy((HomeTabState) itemsState.getValue(), null, null, 2, 3));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new LoadHomeTabContinuation(true, viewModel, null));
                return;
            }
        }
    }
}
