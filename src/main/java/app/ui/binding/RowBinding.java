package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.binding.Binding;

/**
 * Holds view references only. The two constructors accept a LinearLayout-based row or a
 * ConstraintLayout-based row.
 */
public final class RowBinding implements Binding {
  public final ViewGroup container;

  public final View divider;

  public final MaterialTextView label;

  public RowBinding(LinearLayout rootView, MaterialTextView label,
      LinearLayout property) {
    this.container = rootView;
    this.divider = property;
    this.label = label;
  }

  /**
   * The argument order differs from the other constructor, so the overloads resolve by parameter
   * type.
   */
  public RowBinding(CheckBox property, ConstraintLayout rootView,
                    MaterialTextView label) {
    this.container = rootView;
    this.divider = property;
    this.label = label;
  }
}
