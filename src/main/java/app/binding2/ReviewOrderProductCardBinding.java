/*
 * Holds the views of one product card in the review order list, with the constraint layout as the
 * card's root. The constructor only stores what it is given, so finding these views in the
 * inflated layout is left to whoever builds the binding.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/** Views of item_review_order_product_card that the review order list binds. */
public final class ReviewOrderProductCardBinding implements ViewBinding {
  public final AppCompatImageView productImage;
  public final ConstraintLayout rootLayout;
  public final MaterialTextView designerName;
  public final MaterialTextView description;
  public final MaterialTextView price;
  public final MaterialTextView salePrice;
  public final MaterialTextView size;

  public ReviewOrderProductCardBinding(AppCompatImageView productImage, ConstraintLayout rootLayout,
      MaterialTextView designerName, MaterialTextView description, MaterialTextView price,
      MaterialTextView salePrice, MaterialTextView size) {
    this.productImage = productImage;
    this.rootLayout = rootLayout;
    this.designerName = designerName;
    this.description = description;
    this.price = price;
    this.salePrice = salePrice;
    this.size = size;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the layout passed as rootLayout, not productImage, even though the image comes first
    // in the constructor's arguments.
    return rootLayout;
  }
}
