/*
 * Wraps the product details screen's views as typed fields. bind is the only way to build it from
 * a view: it casts the root, then resolves each section through the generic find helper in
 * constructor-argument order, so the first missing id ends binding with an exception. There is no
 * inflate; the screen's view is inflated elsewhere and passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;
import com.dalterel.product_details.productDetails.components.buyOptions.ProductDetailsBuyOptionsView;
import com.dalterel.product_details.productDetails.components.carousel.ProductDetailsCarouselView;
import com.dalterel.product_details.productDetails.components.productDescription.ProductDescriptionView;
import com.dalterel.product_details.productDetails.components.productInfo.ProductDetailsProductInfoView;
import com.dalterel.product_details.productDetails.components.relatedProducts.ProductDetailsRelatedProductsView;
import com.dalterel.product_details.productDetails.components.shopMore.ProductDetailsShopMoreView;
import com.dalterel.product_details.productDetails.components.size.SizeSectionView;

/**
 * The product details screen (layout fragment_product_details): its sections in a scroll view,
 * and the loading state shown in its place. ProductDetailsFragment binds it with bind(view).
 */
public final class ProductDetailsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final NestedScrollView productDetailsScroll;
  /**
   * Typed as plain View, so any view class in the layout can serve as the loading state without a
   * cast failing.
   */
  @NonNull public final View productDetailsLoadingState;
  @NonNull public final ProductDetailsCarouselView productDetailsCarouselView;
  @NonNull public final ProductDetailsProductInfoView productDetailsProductInfoView;
  @NonNull public final SizeSectionView productDetailsSizeSectionView;
  @NonNull public final ProductDetailsBuyOptionsView productDetailsBuyOptionsView;
  @NonNull public final ProductDescriptionView productDetailsProductDescriptionView;
  @NonNull public final ProductDetailsShopMoreView productDetailShopMoreView;
  @NonNull public final ProductDetailsRelatedProductsView productDetailsRelatedProductsView;

  public ProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView productDetailsScroll, @NonNull View productDetailsLoadingState,
      @NonNull ProductDetailsCarouselView productDetailsCarouselView,
      @NonNull ProductDetailsProductInfoView productDetailsProductInfoView,
      @NonNull SizeSectionView productDetailsSizeSectionView,
      @NonNull ProductDetailsBuyOptionsView productDetailsBuyOptionsView,
      @NonNull ProductDescriptionView productDetailsProductDescriptionView,
      @NonNull ProductDetailsShopMoreView productDetailShopMoreView,
      @NonNull ProductDetailsRelatedProductsView productDetailsRelatedProductsView) {
    this.rootView = rootView;
    this.productDetailsScroll = productDetailsScroll;
    this.productDetailsLoadingState = productDetailsLoadingState;
    this.productDetailsCarouselView = productDetailsCarouselView;
    this.productDetailsProductInfoView = productDetailsProductInfoView;
    this.productDetailsSizeSectionView = productDetailsSizeSectionView;
    this.productDetailsBuyOptionsView = productDetailsBuyOptionsView;
    this.productDetailsProductDescriptionView = productDetailsProductDescriptionView;
    this.productDetailShopMoreView = productDetailShopMoreView;
    this.productDetailsRelatedProductsView = productDetailsRelatedProductsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right. The FrameLayout cast runs first, then the
    // lookups in the order written. For example, a layout without productDetailsCarouselView fails
    // after the scroll view and the loading state are found.
    return new ProductDetailsBinding((FrameLayout) rootView,
        find(rootView, R.id.productDetailsScroll), find(rootView, R.id.productDetailsLoadingState),
        find(rootView, R.id.productDetailsCarouselView), find(rootView, R.id.productDetailsProductInfoView),
        find(rootView, R.id.productDetailsSizeSectionView), find(rootView, R.id.productDetailsBuyOptionsView),
        find(rootView, R.id.productDetailsProductDescriptionView), find(rootView, R.id.productDetailShopMoreView),
        find(rootView, R.id.productDetailsRelatedProductsView));
  }

  /**
   * The cast to T is erased inside find, so a view of the wrong class is not caught here. The cast
   * the compiler adds at each call site, where T is inferred from the constructor parameter,
   * throws ClassCastException there.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    T view = (T) rootView.findViewById(id);
    if (view == null) {
      // Throwing on null keeps every field non-null, as its @NonNull annotation states; the
      // message gives the id's resource name.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
