/*
 * Holds the views of one brand in the brand rail. They are passed in through the public
 * constructor, with no lookup of its own. getRoot returns the LinearLayout that contains the image
 * container and the name.
 */
package brands.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A brand of the brand rail (layout item_brand_feed): its image in a framed container, the
 * initials shown when it has no image, and its name.
 */
public final class RailBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, unlike the child views, which are public final fields.
   */
  private final LinearLayout rootView;
  public final ShapeableImageView brandCarouselFeedBrandItemImage;
  public final FrameLayout brandCarouselFeedBrandItemImageContainer;
  /**
   * Both this and brandCarouselFeedBrandItemText are MaterialTextViews, so the compiler will not
   * catch the placeholder and the name being swapped.
   */
  public final MaterialTextView brandCarouselFeedBrandItemImagePlaceholderText;
  public final MaterialTextView brandCarouselFeedBrandItemText;

  public RailBinding(LinearLayout rootView, ShapeableImageView brandCarouselFeedBrandItemImage,
      FrameLayout brandCarouselFeedBrandItemImageContainer, MaterialTextView brandCarouselFeedBrandItemImagePlaceholderText,
      MaterialTextView brandCarouselFeedBrandItemText) {
    this.rootView = rootView;
    this.brandCarouselFeedBrandItemImage = brandCarouselFeedBrandItemImage;
    this.brandCarouselFeedBrandItemImageContainer = brandCarouselFeedBrandItemImageContainer;
    this.brandCarouselFeedBrandItemImagePlaceholderText = brandCarouselFeedBrandItemImagePlaceholderText;
    this.brandCarouselFeedBrandItemText = brandCarouselFeedBrandItemText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
