/*
 * Serves as the pin-click function for a related item: each call launches a coroutine in the view
 * model's scope on its dispatcher and hands the product and its position to relatedItemPinClick.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

class RelatedItemPinViewClickAdapter(
    private val viewModel: ProductDetailsViewModel
) : Function2<RelatedProductsUi, Int, Unit> {
    override fun invoke(
        relatedProduct: RelatedProductsUi,
        position: Int
    ) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.relatedItemPinClick(
                relatedProduct = relatedProduct,
                position = position
            )
        }
    }
}
