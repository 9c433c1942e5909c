/*
 * Binds a row made of a constraint layout and a text view, plus an int variant stored with them.
 * getRoot returns the layout.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutRowBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Stored as given at construction; this class never reads it.
   */
  public final int variant;
  public final ConstraintLayout layout;
  public final MaterialTextView text;

  public LayoutRowBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView,
      int variant) {
    this.variant = variant;
    this.layout = constraintLayout;
    this.text = materialTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return layout;
  }
}
