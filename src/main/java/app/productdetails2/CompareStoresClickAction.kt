/*
 * Wraps the view model's compare-stores handler as a no-argument function for use as a click
 * callback.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class CompareStoresClickAction(
    private val viewModel: ProductDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onCompareStoresClicked()
    }
}
