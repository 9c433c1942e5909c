/*
 * Wraps the single web view of the thank-you row. inflate creates the row and hands it to bind,
 * which finds overlayView by id and throws, naming it, when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;

/**
 * A payment result row (layout item_webview): the retailer's thank-you page in overlayView.
 */
public final class ItemWebviewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final WebView overlayView;

  public ItemWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView overlayView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewBinding bind(@NonNull View rootView) {
    int missingId;
    missingId_check: {
      // With only one lookup, missingId can hold nothing but R.id.overlayView when the throw is
      // reached.
      missingId = R.id.overlayView;
      WebView overlayView = rootView.findViewById(missingId);
      if (overlayView == null) {
        break missingId_check;
      }
      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new ItemWebviewBinding((FrameLayout) rootView, overlayView);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
