/*
 * Groups a CoordinatorLayout root with two MaterialButtons and a LinearProgressIndicator, all
 * passed to the constructor and kept in public final fields. Callers find the views themselves;
 * the constructor stores them unchanged, and getRoot returns the CoordinatorLayout rather than any
 * child.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout root;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final LinearProgressIndicator progressIndicator;

  @NonNull public final MaterialButton secondaryButton;

  public CoordinatorBinding(
      @NonNull CoordinatorLayout root,
      @NonNull MaterialButton actionButton,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialButton secondaryButton) {
    this.root = root;
    this.actionButton = actionButton;
    this.progressIndicator = progressIndicator;
    this.secondaryButton = secondaryButton;
  }

@Override
public CoordinatorLayout getRoot() {
return root;
}
}
