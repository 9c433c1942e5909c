package feedbinding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** The brand rail's add-more tile (layout item_add_more_feed): its image and placeholder; the root is also the clickable container. */
public final class BrandsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ShapeableImageView image;
  @NonNull public final FrameLayout container;
  @NonNull public final AppCompatImageView placeholder;

  public BrandsBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView image, @NonNull FrameLayout container,
      @NonNull AppCompatImageView placeholder) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
