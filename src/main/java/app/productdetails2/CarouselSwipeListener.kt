/*
 * Connects the product details view model to an image-change listener. Each image change is
 * reported to the tracker. Equality and hashing go through a reference to the view model's
 * onCarouselSwiped, so two adapters over the same view model compare equal.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlin.jvm.internal.FunctionAdapter
import app.ui.hilt.ProductImageListener

class CarouselSwipeListener(
    private val viewModel: ProductDetailsViewModel
) : ProductImageListener, FunctionAdapter {
    override fun onImageChanged(position: Int, imageUrl: String) {
        viewModel.tracker.trackImageChanged(position, imageUrl)
    }

    override fun getFunctionDelegate(): Function<*> = viewModel::onCarouselSwiped

    override fun equals(other: Any?): Boolean {
        // Equality needs the other object to be both a ProductImageListener and a FunctionAdapter
        // with an equal delegate, and hashCode uses the same delegate.
        return other is ProductImageListener && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
