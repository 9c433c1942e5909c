/*
 * Keeps the refresh layout's swipe gesture in step with the scroll position of its content, and
 * rechecks this on every scroll change in the view tree.
 */
package app.checkout.auth;

import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.WebViewBinding;

public final class PurchaseScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WebViewBinding binding;

    public PurchaseScrollListener(WebViewBinding webViewBinding) {
        this.binding = webViewBinding;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // Pull-to-refresh is only enabled while scrolled to the top
        SwipeRefreshLayout swipeRefreshLayout = this.binding.refreshLayout;
        // canChildScrollUp is true whenever the content is scrolled down, so a downward swipe in
        // mid-page scrolls the content rather than starting a refresh.
        swipeRefreshLayout.setEnabled(!swipeRefreshLayout.canChildScrollUp());
    }
}
