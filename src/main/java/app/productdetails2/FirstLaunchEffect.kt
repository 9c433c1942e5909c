/*
 * Tracks the first launch with the screen args, then loads product details using the args' slug as
 * the product id.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class FirstLaunchEffect(
    private val viewModel: ProductDetailsViewModel
) {

    suspend fun invoke() {
        viewModel.tracker.trackFirstLaunch(viewModel.args)
        viewModel.loadProductDetails(productId = viewModel.args.slug)
    }
}
