/*
 * Holds a linear-layout card with a title, an image and a subtitle.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialTextView title;

  public final AppCompatImageView image;

  public final MaterialTextView subtitle;

  public ItemCardBinding(LinearLayout rootView, MaterialTextView title,
      AppCompatImageView image, MaterialTextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
  }


  /**
   * Returns the root as a LinearLayout, so callers can change its orientation or children without
   * casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
