/*
 * Groups nine views of the best-price card. The caller finds each view and passes it to the public
 * constructor, which only stores it. The class implements no ViewBinding and has no getRoot, so
 * the card's root view is held elsewhere.
 */
package databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of product_details_best_price_card, looked up by BestPriceCardView itself (the layout
 * is merged into that view, so the binding holds no root).
 */
public final class BestPriceCardBinding {
  public final MaterialTextView priceCardAmount;
  public final MaterialTextView priceCardAmountDiscount;
  /**
   * Two of the nine views are RecyclerViews, one for available sizes and one for store
   * information. Each needs an adapter set by the caller before it shows items; the rest are text
   * views.
   */
  public final RecyclerView priceCardAvailableSizesList;
  public final MaterialTextView priceCardBestOfferLabel;
  public final MaterialTextView priceCardCtaButton;
  public final MaterialTextView priceCardDontSeeYourSizeLabel;
  public final MaterialTextView priceCardPromotionLabel;
  public final RecyclerView priceCardStoreInformationList;
  public final MaterialTextView priceCardStoreName;

  /**
   * No null checks are made. Seven of the nine parameters share the MaterialTextView type, so a
   * swapped argument compiles and puts text in the wrong view.
   */
  public BestPriceCardBinding(MaterialTextView priceCardAmount,
      MaterialTextView priceCardAmountDiscount, RecyclerView priceCardAvailableSizesList,
      MaterialTextView priceCardBestOfferLabel, MaterialTextView priceCardCtaButton,
      MaterialTextView priceCardDontSeeYourSizeLabel, MaterialTextView priceCardPromotionLabel,
      RecyclerView priceCardStoreInformationList, MaterialTextView priceCardStoreName) {
    this.priceCardAmount = priceCardAmount;
    this.priceCardAmountDiscount = priceCardAmountDiscount;
    this.priceCardAvailableSizesList = priceCardAvailableSizesList;
    this.priceCardBestOfferLabel = priceCardBestOfferLabel;
    this.priceCardCtaButton = priceCardCtaButton;
    this.priceCardDontSeeYourSizeLabel = priceCardDontSeeYourSizeLabel;
    this.priceCardPromotionLabel = priceCardPromotionLabel;
    this.priceCardStoreInformationList = priceCardStoreInformationList;
    this.priceCardStoreName = priceCardStoreName;
  }
}
