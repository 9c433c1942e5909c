/*
 * Holds the buy options section's views in final fields: the best price card, the compare prices
 * button and the loading shimmer. They are all set once, through the constructor.
 */
package buyoptionsbinding;

import android.view.View;

import com.dalterel.product_details.productDetails.components.best_price.BestPriceCardView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of product_details_buy_options_section, looked up by ProductDetailsBuyOptionsView
 * itself (the layout is merged into that view).
 */
public final class ProductDetailsBuyOptionsSectionBinding {
  /**
   * root is the view the section sits under. The constructor stores each argument as given and
   * makes no lookup or null check, so a null argument stays null.
   */
  public final View root;
  public final BestPriceCardView buyOptionsBestPriceCard;
  public final MaterialTextView buyOptionsComparePricesButton;
  public final ShimmerFrameLayout buyOptionsLoadingLayout;

  public ProductDetailsBuyOptionsSectionBinding(View root, BestPriceCardView buyOptionsBestPriceCard,
      MaterialTextView buyOptionsComparePricesButton, ShimmerFrameLayout buyOptionsLoadingLayout) {
    this.root = root;
    this.buyOptionsBestPriceCard = buyOptionsBestPriceCard;
    this.buyOptionsComparePricesButton = buyOptionsComparePricesButton;
    this.buyOptionsLoadingLayout = buyOptionsLoadingLayout;
  }
}
