/*
 * Holds the views of a summary block inside a constraint layout that getRoot returns: an icon plus
 * title, subtitle, price and badge texts.
 */
package ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class SummaryBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootLayout;
  public final AppCompatImageView icon;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;
  public final MaterialTextView priceText;
  public final MaterialTextView badgeText;

  /**
   * The two constructors take the same six views and differ only in where the image view sits in
   * the argument list. That keeps their signatures distinct, and both fill every field.
   */
  public SummaryBinding(ConstraintLayout rootLayout, AppCompatImageView icon,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView priceText,
      MaterialTextView badgeText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeText = badgeText;
  }

  /**
   * For call sites that list the title and subtitle before the icon. All four texts share one
   * type, so passing them in the wrong order swaps them without any error.
   */
  public SummaryBinding(ConstraintLayout rootLayout, MaterialTextView titleText,
      MaterialTextView subtitleText, AppCompatImageView icon, MaterialTextView priceText,
      MaterialTextView badgeText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.priceText = priceText;
    this.badgeText = badgeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
