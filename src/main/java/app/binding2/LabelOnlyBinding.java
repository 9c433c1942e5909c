/*
 * The text view is its own root: getRoot returns the same MaterialTextView the constructor
 * received, typed as MaterialTextView so callers need no cast.
 */
package app.binding2;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds a single text view.
 */
public final class LabelOnlyBinding implements ViewBinding {
  public final MaterialTextView rootView;

  public LabelOnlyBinding(MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }
}
