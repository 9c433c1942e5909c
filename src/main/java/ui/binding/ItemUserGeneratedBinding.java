package ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** The views of item_user_generated that MediaAdapter fills: the list's title and three thumbnails. */
public final class ItemUserGeneratedBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView userGeneratedBottomThumbnail;
  public final AppCompatImageView userGeneratedLeftThumbnail;
  public final MaterialTextView userGeneratedTitle;
  public final AppCompatImageView userGeneratedTopThumbnail;

  public ItemUserGeneratedBinding(ConstraintLayout root, AppCompatImageView userGeneratedBottomThumbnail,
      AppCompatImageView userGeneratedLeftThumbnail, MaterialTextView userGeneratedTitle,
      AppCompatImageView userGeneratedTopThumbnail) {
    this.root = root;
    this.userGeneratedBottomThumbnail = userGeneratedBottomThumbnail;
    this.userGeneratedLeftThumbnail = userGeneratedLeftThumbnail;
    this.userGeneratedTitle = userGeneratedTitle;
    this.userGeneratedTopThumbnail = userGeneratedTopThumbnail;
  }
}
