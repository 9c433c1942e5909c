/*
 * Wraps a buy option click as a no-argument function that passes the stored option to the view
 * model's onBuyOptionClick.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class InvokeStateAction(
    private val viewModel: ProductDetailsViewModel,
    private val buyOption: BuyOptionUi
) : () -> Unit {
    override fun invoke() {
        viewModel.onBuyOptionClick(buyOption)
    }
}
