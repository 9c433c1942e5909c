/*
 * Holds two views, and the primary one serves as the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PairBinding implements ViewBinding {
  public final View primary;

  public final View secondary;

  public PairBinding(View primary, View secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public View getRoot() {
    return primary;
  }
}
