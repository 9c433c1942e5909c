/*
 * Keeps the fragment's pull-to-refresh in step with the page scroll and is re-evaluated on every
 * scroll change in the view tree. For example, a scrollY of 120 disables refresh until the page is
 * back at 0.
 */
package webview;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollEnabledListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WebViewFragment activity;

    /**
     * It holds the fragment and reads its binding on every callback, so the binding must exist for
     * as long as the listener is registered.
     */
    public ScrollEnabledListener(final WebViewFragment activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        WebViewFragment webViewFragment = this.activity;
        Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
        // Pull-to-refresh is only allowed while the page is scrolled to the top.
        webViewFragment.getBinding().webViewSwipeRefresh.setEnabled(webViewFragment.getBinding().webView.getScrollY() == 0);
    }
}
