/*
 * Binds an inflated ranking info banner row to typed references: bind finds the banner text and
 * close icon under the root, and the binding keeps them with that root for getRoot.
 */
package feed.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/**
 * The ranking info banner row of the feed (layout feed_product_info_banner): its text and close icon.
 */
public final class InfoBannerBinding implements ViewBinding {
  private final ViewGroup rootView;
  public final TextView bannerInfoText;
  public final ImageView closeIcon;

  private InfoBannerBinding(ViewGroup rootView, TextView bannerInfoText, ImageView closeIcon) {
    this.rootView = rootView;
    this.bannerInfoText = bannerInfoText;
    this.closeIcon = closeIcon;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  public static InfoBannerBinding bind(View rootView) {
    // Lookups run in order, text first, and id is advanced before each one, so a missing text view
    // is reported even when the close icon is absent too.
    int id = R.id.bannerInfoText;
    TextView bannerInfoText = rootView.findViewById(id);
    if (bannerInfoText != null) {
      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon != null) {
        return new InfoBannerBinding((ViewGroup) rootView, bannerInfoText, closeIcon);
      }
    }
    // The message carries the resource name of whichever id failed.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
