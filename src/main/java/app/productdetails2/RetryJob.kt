/*
 * Reloads the product page, using the slug from the view model's arguments as the product id.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class RetryJob(
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun run() {
        val productId = viewModel.args.slug
        viewModel.loadProductDetails(productId)
    }
}
