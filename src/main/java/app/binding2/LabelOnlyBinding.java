package app.binding2;

import com.google.android.material.textview.MaterialTextView;

import m4.a_2;

/**
 * Binding that holds a single text view.
 */
public final class LabelOnlyBinding implements a_2 {
  /**
   * The single text view is also the root of this binding.
   */
  public final MaterialTextView rootView;

  public LabelOnlyBinding(MaterialTextView rootView) {
    this.rootView = rootView;
  }
}
