/*
 * View binding for a checkout screen that keeps a web view and a loading view inside a frame
 * layout; getRoot returns that frame layout.
 */
package app.ui.binding2;

import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dalterel.checkout.view.checkout.CheckoutLoadingView;

import androidx.viewbinding.ViewBinding;

public final class CheckoutWebBinding implements ViewBinding {

    public final FrameLayout containerLayout;

    public final CheckoutLoadingView loadingView;

    public final WebView webView;

    public CheckoutWebBinding(FrameLayout containerLayout, CheckoutLoadingView loadingView,
            WebView webView) {
        this.containerLayout = containerLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    /**
     * containerLayout is the binding's root, not the web view.
     */
    @Override
    public FrameLayout getRoot() {
        return containerLayout;
    }
}
