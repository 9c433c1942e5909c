/*
 * Pairs a divider View with a LystEditText. getRoot returns the divider, so code that needs the
 * input must use inputField directly.
 */
package app.binding2;

import android.view.View;

import com.dalterel.design.form.LystEditText;

import androidx.viewbinding.ViewBinding;

public final class InputBinding implements ViewBinding {
  public final View divider;

  public final LystEditText inputField;

  public InputBinding(View divider, LystEditText inputField) {
    this.divider = divider;
    this.inputField = inputField;
  }

  @Override
  public View getRoot() {
    return divider;
  }
}
