/*
 * Binds a web view inside a root that is itself the SwipeRefreshLayout. bind looks up only the web
 * view and stores the root under both root fields.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/**
 * The web view screen (layout fragment_webview): the pull-to-refresh layout and the web view in
 * it. WebViewFragment binds it with bind(view).
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull private final SwipeRefreshLayout rootView;
  @NonNull public final WebView webView;
  /**
   * The same object as rootView, so refresh state set through either field acts on the one layout.
   */
  @NonNull public final SwipeRefreshLayout webViewSwipeRefresh;

  public FragmentWebviewBinding(@NonNull SwipeRefreshLayout rootView, @NonNull WebView webView,
      @NonNull SwipeRefreshLayout webViewSwipeRefresh) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewSwipeRefresh = webViewSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Only one view is looked up, so the missing-view message can only name webView.
    WebView webView = rootView.findViewById(R.id.webView);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.webView);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The cast throws ClassCastException unless the root is a SwipeRefreshLayout; no lookup checks
    // this.
    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
    return new FragmentWebviewBinding(swipeRefresh, webView, swipeRefresh);
  }
}
