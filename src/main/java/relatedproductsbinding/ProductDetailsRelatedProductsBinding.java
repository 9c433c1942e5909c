/*
 * Keeps the root, the ShimmerFrameLayout, the product RecyclerView, the section background and the
 * title of product_details_related_products in final public fields. The constructor sets each of
 * them once from views the caller passes in, and the class performs no lookup of its own.
 */
package relatedproductsbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of product_details_related_products, looked up by ProductDetailsRelatedProductsView
 * itself (the layout is merged into that view).
 */
public final class ProductDetailsRelatedProductsBinding {
  public final View root;
  public final ShimmerFrameLayout moreLikeThisLoading;
  public final RecyclerView productDetailsImagesRecycler;
  public final View sectionBackground;
  public final MaterialTextView sectionTitle;

  /**
   * Arguments are stored as given, with no null checks.
   */
  public ProductDetailsRelatedProductsBinding(View root, ShimmerFrameLayout moreLikeThisLoading,
      RecyclerView productDetailsImagesRecycler, View sectionBackground,
      MaterialTextView sectionTitle) {
    this.root = root;
    this.moreLikeThisLoading = moreLikeThisLoading;
    this.productDetailsImagesRecycler = productDetailsImagesRecycler;
    this.sectionBackground = sectionBackground;
    this.sectionTitle = sectionTitle;
  }
}
