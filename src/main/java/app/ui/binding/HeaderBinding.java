/*
 * Holds a root, a text view and a divider view; getRoot returns the root passed to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
  public final View container;

  public final View divider;

  public final TextView text;

  public HeaderBinding(View root, TextView text, View divider) {
    this.container = root;
    this.divider = divider;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return container;
  }
}
