package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

/** A tapped related product opens its own product details, from the feed this one came from. */
class RelatedItemClickAction(
    private val viewModel: ProductDetailsViewModel,
    private val relatedProduct: RelatedProductsUi,
    private val position: Int,
) {
    suspend fun perform() {
        viewModel.events.emit(ProductDetailsEffect.OpenProductDetails(relatedProduct.slug, viewModel.args.originFeedType))
    }
}
