package brands.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The brand rail's last tile, that adds brands (layout item_add_more_feed): its image and
 * placeholder; the root is also the clickable container.
 */
public final class BrandsBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ShapeableImageView salesFeedAddMoreItemImage;
  public final View container;
  public final AppCompatImageView salesFeedAddMoreItemImagePlaceholderText;

  public BrandsBinding(FrameLayout rootView, ShapeableImageView salesFeedAddMoreItemImage, View container,
      AppCompatImageView salesFeedAddMoreItemImagePlaceholderText) {
    this.rootView = rootView;
    this.salesFeedAddMoreItemImage = salesFeedAddMoreItemImage;
    this.container = container;
    this.salesFeedAddMoreItemImagePlaceholderText = salesFeedAddMoreItemImagePlaceholderText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
