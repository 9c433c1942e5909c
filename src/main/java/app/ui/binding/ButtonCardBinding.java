/*
 * Wraps a card's root and the views it fills in. The constructor takes nine views and stores only
 * the root, the button and three others under price and photo names.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the notification card's button, photo and two price text views for the card to fill.
 */
public final class ButtonCardBinding implements ViewBinding {
  public final MaterialButton button;

  public final MaterialTextView originalPrice;

  public final AppCompatImageView productPhoto;

  public final MaterialTextView salePrice;

  public final View rootView;

  public ButtonCardBinding(View rootView, MaterialTextView infoSubtitle,
      MaterialButton button, AppCompatImageView infoIcon,
      MaterialTextView infoTitle, AppCompatImageView icon,
      MaterialTextView subtitle, MaterialTextView title,
      MaterialTextView caption) {
    this.rootView = rootView;
    this.button = button;
    // infoTitle becomes originalPrice, icon becomes productPhoto and subtitle becomes salePrice,
    // so callers pass views in this parameter order.
    this.originalPrice = infoTitle;
    this.productPhoto = icon;
    this.salePrice = subtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
