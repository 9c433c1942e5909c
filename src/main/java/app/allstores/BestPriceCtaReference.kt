/*
 * Function form of the best-price click handler that forwards each buy option passed in to the
 * view model.
 */
package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import app.productdetails2.BuyOptionUi

internal class BestPriceCtaReference(private val model: AllStoresViewModel) : Function1<BuyOptionUi, Unit> {
    override fun invoke(it: BuyOptionUi) {
        model.onBestPriceCtaClicked(it)
    }
}
