/*
 * Holds the root ConstraintLayout with its chevron image and description text in final public
 * fields. The constructor sets them once from views the caller passes in, and the class looks
 * nothing up itself.
 */
package productdetailsbinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** The views of product_details_product_description that ProductDescriptionView works with. */
public final class ProductDescriptionBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView productDetailsChevronImageView;
  public final MaterialTextView productDetailsDescriptionTextView;

  /**
   * No argument is checked, so a null view is stored as given.
   */
  public ProductDescriptionBinding(ConstraintLayout root,
      AppCompatImageView productDetailsChevronImageView,
      MaterialTextView productDetailsDescriptionTextView) {
    this.root = root;
    this.productDetailsChevronImageView = productDetailsChevronImageView;
    this.productDetailsDescriptionTextView = productDetailsDescriptionTextView;
  }
}
