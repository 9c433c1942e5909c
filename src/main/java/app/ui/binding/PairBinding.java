package app.ui.binding;

import android.view.View;

import app.binding.Binding;

/**
 * Holds two view references. Neither one is checked for null.
 */
public final class PairBinding implements Binding {
  public final View primary;

  public final View secondary;

  public PairBinding(View primary, View secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }
}
