/*
 * Holds a ConstraintLayout with three MaterialTextView fields. Because titleText, subtitleText and
 * priceText share one type, the constructor tells them apart only by position, and a swapped call
 * still compiles. getRoot returns rootLayout.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView priceText;

  public ThreeTextBinding(ConstraintLayout rootLayout, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView priceText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
