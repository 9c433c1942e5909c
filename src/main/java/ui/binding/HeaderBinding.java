package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps only the header's root layout and holds no child views.
 */
public final class HeaderBinding implements m4.a_2 {
  public final ConstraintLayout rootLayout;

  public HeaderBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }
}
