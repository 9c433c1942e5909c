/*
 * Stores a ConstraintLayout, another View and an int mode from the constructor for getRoot to
 * switch on.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableBinding implements ViewBinding {
  public final int mode;

  @NonNull public final ConstraintLayout layout;

  @NonNull public final View view;

  public SwitchableBinding(
      @NonNull ConstraintLayout layout, @NonNull View view, int mode) {
    this.mode = mode;

    this.layout = layout;

    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    // Both branches return layout, so every mode value gives the same root and view is never
    // returned.
    switch (mode) {
      case 0:
        return layout;
      default:
        return layout;
    }
  }
}
