/*
 * Holds a ConstraintLayout root and four child views: an image, two text views and a FrameLayout.
 * All are supplied through the constructor and exposed as public final fields, and getRoot returns
 * the ConstraintLayout itself.
 */
package binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ShapeableImageView imageView;

  @NonNull public final MaterialTextView titleText;

  @NonNull public final FrameLayout imageContainer;

  @NonNull public final MaterialTextView captionText;

  /**
   * titleText sits between imageView and imageContainer, apart from captionText, so swapping the
   * two text arguments still compiles.
   */
  public ImageCardBinding(
      @NonNull ConstraintLayout root,
      @NonNull ShapeableImageView imageView,
      @NonNull MaterialTextView titleText,
      @NonNull FrameLayout imageContainer,
      @NonNull MaterialTextView captionText) {
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
    this.imageContainer = imageContainer;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
