package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The image gallery screen (layout activity_image_gallery): close button, image counter and the
 * pager of images. ImageGalleryActivity looks the views up and builds it.
 */
public final class ImageGalleryBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final AppCompatImageView closeButton;
  @NonNull public final MaterialTextView imageCount;
  @NonNull public final ViewPager2 viewPager;

  public ImageGalleryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeButton,
      @NonNull MaterialTextView imageCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageCount = imageCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
