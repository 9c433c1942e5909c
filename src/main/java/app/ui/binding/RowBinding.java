/*
 * Holds a row's container, a label and a second view kept in the divider field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {
  public final ViewGroup container;

  public final View divider;

  public final MaterialTextView label;

  /**
   * Linear-layout form: the property LinearLayout is stored as divider.
   */
  public RowBinding(LinearLayout rootView, MaterialTextView label,
      LinearLayout property) {
    this.container = rootView;
    this.divider = property;
    this.label = label;
  }

  /**
   * Constraint-layout form, with the CheckBox first: the divider field then holds a CheckBox, so
   * callers must know which constructor built the row.
   */
  public RowBinding(CheckBox property, ConstraintLayout rootView,
                    MaterialTextView label) {
    this.container = rootView;
    this.divider = property;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return container;
  }
}
