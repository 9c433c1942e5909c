/*
 * Holds a row's container, a divider view and one text view; getRoot returns the container.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DividerRowBinding implements ViewBinding {
  public final ViewGroup container;

  public final View divider;

  public final MaterialTextView title;

  public DividerRowBinding(ViewGroup rootView, MaterialTextView subtitle,
      View divider) {
    this.container = rootView;
    this.divider = divider;
    // The subtitle argument is stored in the title field.
    this.title = subtitle;
  }

  @Override
  public View getRoot() {
    return container;
  }
}
