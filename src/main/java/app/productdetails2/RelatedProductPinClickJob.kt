/*
 * Handles a long press on a related product by tracking it and then emitting an effect that opens
 * the save sheet for it.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class RelatedProductPinClickJob(
    private val viewModel: ProductDetailsViewModel,
    private val relatedProduct: RelatedProductsUi
) {
    suspend fun run() {
        val productId = relatedProduct.productId
        // A null image is passed on as an empty string.
        val image = relatedProduct.image ?: ""

        viewModel.tracker.trackRelatedProductLongClicked()

        viewModel.events.emit(ProductDetailsEffect.ShowSaveUglSheet(productId, image))
    }
}
