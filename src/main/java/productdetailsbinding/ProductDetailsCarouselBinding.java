package productdetailsbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of product_details_carousel_view, looked up by ProductDetailsCarouselView itself (the
 * layout is merged into that view).
 */
public final class ProductDetailsCarouselBinding {
  public final View root;
  public final RecyclerView productDetailsImagesRecycler;
  public final MaterialTextView productDetailsTextOnSaleLabel;

  public ProductDetailsCarouselBinding(View root, RecyclerView productDetailsImagesRecycler,
      MaterialTextView productDetailsTextOnSaleLabel) {
    this.root = root;
    this.productDetailsImagesRecycler = productDetailsImagesRecycler;
    this.productDetailsTextOnSaleLabel = productDetailsTextOnSaleLabel;
  }
}
