/*
 * Holds views found elsewhere and passed to the public constructor, storing each once in a final
 * field; it mirrors the grid card's binding and adds homeItemRankedCardPosition, the view placed
 * before pinView in the argument list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of a ranked product card (layout view_product_card_ranked); the card looks them up itself and hands them in.
 */
public final class ProductRankedCardBinding implements ViewBinding {
  public final View rootView;
  public final TextView homeItemRankedCardPosition;
  public final LottieAnimationView pinView;
  public final TextView productDiscountedTextPrice;
  public final TextView productInfoBanner;
  public final TextView productTextPrice;
  public final TextView productTextPriceWithoutSale;
  public final TextView productTitle;
  public final TextView productTitleDescription;
  public final ImageView productsItemImage;

  /**
   * Seven TextView parameters share one type, so swapping two compiles silently and binds the
   * wrong text; the order must match the field list, and null arguments are stored as given.
   */
  public ProductRankedCardBinding(View rootView, TextView homeItemRankedCardPosition,
      LottieAnimationView pinView,
      TextView productDiscountedTextPrice, TextView productInfoBanner, TextView productTextPrice,
      TextView productTextPriceWithoutSale, TextView productTitle, TextView productTitleDescription,
      ImageView productsItemImage) {
    this.rootView = rootView;
    this.homeItemRankedCardPosition = homeItemRankedCardPosition;
    this.pinView = pinView;
    this.productDiscountedTextPrice = productDiscountedTextPrice;
    this.productInfoBanner = productInfoBanner;
    this.productTextPrice = productTextPrice;
    this.productTextPriceWithoutSale = productTextPriceWithoutSale;
    this.productTitle = productTitle;
    this.productTitleDescription = productTitleDescription;
    this.productsItemImage = productsItemImage;
  }

  /**
   * Returns the root exactly as handed in; nothing is inflated here.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
