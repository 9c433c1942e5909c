/*
 * Wraps a ProductDetailsViewModel as a no-argument function that calls its onRetry, carrying
 * reflection metadata that names that method.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class OnRetryReference2(model: ProductDetailsViewModel) :
    kotlin.jvm.internal.FunctionReference(
        0, model,
        ProductDetailsViewModel::class.java, "onRetry", "onRetry()V", 0
    ), () -> Unit {
    override fun invoke() {
        (receiver as ProductDetailsViewModel).onRetry()
    }

}
