package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import m4.a_2;

/**
 * Holds the root layout and three text views as passed, without null checks.
 */
public final class ThreeTextBinding implements a_2 {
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
}
