/*
 * Binds the checkout loading view and web view under a FrameLayout root. bind looks up the loading
 * view, then the web view, and builds the binding only if both are found. Otherwise it throws with
 * the resource name of the first view that is absent.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalterel.checkout.view.checkout.CheckoutLoadingView;
import com.dalterel.lystapp.R;

/**
 * The checkout screen (layout fragment_checkout): the checkout web view and the loading view laid
 * over it. CheckoutFragment binds it with bind(view).
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final CheckoutLoadingView checkoutLoadingView;
  @NonNull public final WebView checkoutWebView;

  public FragmentCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckoutLoadingView checkoutLoadingView, @NonNull WebView checkoutWebView) {
    this.rootView = rootView;
    this.checkoutLoadingView = checkoutLoadingView;
    this.checkoutWebView = checkoutWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // missingId is set before each lookup. So if the loading view is absent, the web view is never
    // sought and the message names checkoutLoadingView.
    int missingId = R.id.checkoutLoadingView;
    CheckoutLoadingView checkoutLoadingView = rootView.findViewById(missingId);
    if (checkoutLoadingView != null) {
      missingId = R.id.checkoutWebView;
      WebView checkoutWebView = rootView.findViewById(missingId);
      if (checkoutWebView != null) {
        // The cast throws ClassCastException if the root is not a FrameLayout, even after both
        // lookups succeeded.
        return new FragmentCheckoutBinding((FrameLayout) rootView, checkoutLoadingView, checkoutWebView);
      }
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
