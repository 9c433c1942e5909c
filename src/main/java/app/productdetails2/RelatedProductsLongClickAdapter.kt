/*
 * Handles a long click on a related product by launching a new RelatedProductPinClickJob for it in
 * the view model's scope on its dispatcher; unlike the tap handlers, it gets no position.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

class RelatedProductsLongClickAdapter(
    private val viewModel: ProductDetailsViewModel
) : Function1<RelatedProductsUi, Unit> {
    override fun invoke(relatedProductsUi: RelatedProductsUi) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            RelatedProductPinClickJob(
                viewModel = viewModel,
                relatedProduct = relatedProductsUi
            ).run()
        }

    }
}
