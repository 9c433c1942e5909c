/*
 * Holds the already-found views of one filled review-order section, so the code binding that
 * section can set its icon, title and two subtitles directly instead of searching the view tree
 * each time.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_review_order_section_filled that the review order list binds. */
public final class ReviewOrderFilledBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView startIcon;
  public final TextView subtitle1;
  public final TextView subtitle2;
  public final TextView title;

  public ReviewOrderFilledBinding(ConstraintLayout rootLayout, ImageView startIcon, TextView subtitle1,
      TextView subtitle2, TextView title) {
    this.rootLayout = rootLayout;
    this.startIcon = startIcon;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    // The same constraint layout given to the constructor, returned as the section's outermost
    // view.
    return rootLayout;
  }
}
