/*
 * No-argument callback that forwards its stored buy option to the view model's best-price click
 * handler.
 */
package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import app.productdetails2.BuyOptionUi

internal class BestPriceCtaClick(
  private val model: AllStoresViewModel,
  private val action: BuyOptionUi
) : Function0<Unit> {
  override fun invoke() {
    model.onBestPriceCtaClicked(action)
  }
}
