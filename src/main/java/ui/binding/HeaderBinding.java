/*
 * Wraps a header's root constraint layout as a view binding, and getRoot returns that single
 * stored layout.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootLayout;

  public HeaderBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
