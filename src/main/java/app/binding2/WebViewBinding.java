package app.binding2;

import android.view.View;
import com.dalterel.lystapp.R;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the progress bar, web view and refresh layout exactly as passed, without null checks.
 */
public final class WebViewBinding implements ViewBinding {
  public final LinearProgressIndicator progressBar;

  public final WebView webView;

  public final SwipeRefreshLayout refreshLayout;

  public WebViewBinding(LinearProgressIndicator progressBar, WebView webView,
      SwipeRefreshLayout refreshLayout) {
    this.progressBar = progressBar;
    this.webView = webView;
    this.refreshLayout = refreshLayout;
  }

  /** The layout's root holds the refresh layout (with the web view) and the progress bar. */
  @Override
  public View getRoot() {
    return (View) refreshLayout.getParent();
  }

  /** The purchase authentication screen's views (layout fragment_purchase_authentication). */
  public static WebViewBinding bind(View rootView) {
    return new WebViewBinding(rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.webView),
        rootView.findViewById(R.id.refreshLayout));
  }
}
