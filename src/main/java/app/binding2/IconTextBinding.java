/*
 * Holds a ConstraintLayout row with a leading icon, a text view and a trailing icon. The two
 * ImageView fields share a type, so the constructor tells them apart only by argument position.
 * getRoot returns rootLayout.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final TextView text;

  public final ImageView trailingIcon;

  public IconTextBinding(ConstraintLayout rootLayout, ImageView icon, TextView text,
      ImageView trailingIcon) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.text = text;
    this.trailingIcon = trailingIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
