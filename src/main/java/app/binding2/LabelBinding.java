/*
 * Pairs a ConstraintLayout root with one MaterialTextView label. getRoot returns the layout with
 * its concrete type, and the constructor only stores the two references.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialTextView label;

  public LabelBinding(ConstraintLayout rootLayout, MaterialTextView label) {
    this.rootLayout = rootLayout;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
