/*
 * Binds an inflated disclaimer row to typed view references: bind looks up the text view and the
 * close icon under the given root and wraps them with it, and getRoot hands back that same root.
 */
package feed.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/**
 * The disclaimer row of the feed (layout feed_disclainer_info_banner): its text and close icon.
 */
public final class DisclaimerBinding implements ViewBinding {
  private final ViewGroup rootView;
  public final TextView disclaimerInfoText;
  public final ImageView closeIcon;

  private DisclaimerBinding(ViewGroup rootView, TextView disclaimerInfoText, ImageView closeIcon) {
    this.rootView = rootView;
    this.disclaimerInfoText = disclaimerInfoText;
    this.closeIcon = closeIcon;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  public static DisclaimerBinding bind(View rootView) {
    // id always holds the id being looked up, so the exception below names the first view that is
    // missing: text present but no close icon gives closeIcon's name.
    int id = R.id.disclaimerInfoText;
    TextView disclaimerInfoText = rootView.findViewById(id);
    if (disclaimerInfoText != null) {
      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon != null) {
        return new DisclaimerBinding((ViewGroup) rootView, disclaimerInfoText, closeIcon);
      }
    }
    // Reached only when one of the two lookups returned null.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
