package feedbinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** A brand tile of the brand rail (layout item_brand_feed): image, its container, the initials placeholder and the name. */
public final class ItemBrandFeedBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ShapeableImageView brandCarouselFeedBrandItemImage;
  @NonNull public final FrameLayout brandCarouselFeedBrandItemImageContainer;
  @NonNull public final MaterialTextView brandCarouselFeedBrandItemImagePlaceholderText;
  @NonNull public final MaterialTextView brandCarouselFeedBrandItemText;

  public ItemBrandFeedBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView brandCarouselFeedBrandItemImage,
      @NonNull FrameLayout brandCarouselFeedBrandItemImageContainer, @NonNull MaterialTextView brandCarouselFeedBrandItemImagePlaceholderText,
      @NonNull MaterialTextView brandCarouselFeedBrandItemText) {
    this.rootView = rootView;
    this.brandCarouselFeedBrandItemImage = brandCarouselFeedBrandItemImage;
    this.brandCarouselFeedBrandItemImageContainer = brandCarouselFeedBrandItemImageContainer;
    this.brandCarouselFeedBrandItemImagePlaceholderText = brandCarouselFeedBrandItemImagePlaceholderText;
    this.brandCarouselFeedBrandItemText = brandCarouselFeedBrandItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
