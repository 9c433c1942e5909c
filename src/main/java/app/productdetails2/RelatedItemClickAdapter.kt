/*
 * Serves as the (related product, position) click function for related items; each call launches a
 * coroutine in the view model's scope on its dispatcher that performs a new RelatedItemClickAction
 * with both values.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

class RelatedItemClickAdapter(
    private val viewModel: ProductDetailsViewModel
) :
    Function2<RelatedProductsUi, Int, Unit> {

    override fun invoke(
        relatedProduct: RelatedProductsUi,
        position: Int
    ) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            RelatedItemClickAction(
                viewModel = viewModel,
                relatedProduct = relatedProduct,
                position = position
            ).perform()
        }
    }
}
