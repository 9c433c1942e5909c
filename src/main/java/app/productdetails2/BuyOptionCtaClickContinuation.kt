/*
 * Starts the purchase flow for the clicked buy option with the size saved under "selectedRawSize",
 * then records the click with the tracker.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

public suspend fun ProductDetailsViewModel.onBuyOptionCtaClicked(buyOption: BuyOptionUi): Unit {
  val selectedSize: String = savedStateHandle.get<String>("selectedRawSize") ?: ""
  startPurchaseFlow(buyOption, selectedSize)
  tracker.trackBuyOptionCtaClicked()
}
