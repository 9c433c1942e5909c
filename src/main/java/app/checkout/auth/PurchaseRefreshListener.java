package app.checkout.auth;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationFragment;
import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel;

/**
 * This handles pull-to-refresh on the authentication screen. The view model is read from the
 * fragment on each pull, not captured when the listener is built.
 */
public final class PurchaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PurchaseAuthenticationFragment fragment;

    public PurchaseRefreshListener(PurchaseAuthenticationFragment purchaseAuthenticationFragment) {
        this.fragment = purchaseAuthenticationFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        PurchaseAuthenticationFragment fragment = this.fragment;
        PurchaseAuthenticationViewModel model = fragment.getViewModel();
        // Launch the refresh coroutine in the view model's scope
        pw.g_2.b(kc.b_2.B(model), model.dispatcher, 0, new RefreshAuthenticationCoroutine(model, null), 2);
    }
}
