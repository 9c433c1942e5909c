/*
 * Holds a constraint-layout row with a text view, an icon and a divider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final AppCompatImageView icon;

  public final TextView text;

  public IconTextBinding(ConstraintLayout rootView, TextView text,
      AppCompatImageView icon, View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.text = text;
  }


  /**
   * The narrower ConstraintLayout return type lets callers use the root as a ConstraintLayout
   * without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
