/*
 * Turns a pull-to-refresh gesture on the purchase authentication screen into a refresh coroutine
 * launched from the fragment's view model.
 */
package app.checkout.auth;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.ViewModelKt;

import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationFragment;
import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PurchaseAuthenticationFragment fragment;

    public PurchaseRefreshListener(PurchaseAuthenticationFragment purchaseAuthenticationFragment) {
        this.fragment = purchaseAuthenticationFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        PurchaseAuthenticationFragment fragment = this.fragment;
        // The view model is looked up on each refresh, not held from construction.
        PurchaseAuthenticationViewModel model = fragment.getViewModel();
        // Launch the refresh coroutine in the view model's scope
        RefreshAuthenticationCoroutine refresh = new RefreshAuthenticationCoroutine(model);
        // Launching in viewModelScope ties the refresh to the view model's lifetime, so clearing
        // the view model cancels it; CoroutineStart.DEFAULT schedules it at once on the view
        // model's dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getDispatcher(), CoroutineStart.DEFAULT,
            (scope, continuation) -> refresh.invoke(continuation));
    }
}
