package app.binding2;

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
}
