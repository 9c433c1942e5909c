/*
 * States for the product details screen: loading, not found, or a loaded product with its optional
 * parts.
 */
package app.product.details

sealed class ProductDetailsState {
    object Loading : ProductDetailsState()

    object NotFound : ProductDetailsState()

    /**
     * stockInfo is the only sub-model that is always present; every other sub-model may be null.
     */
    data class Success(
        val id: String,
        val slug: String,
        val description: String?,
        val category: String?,
        val subcategory: String?,
        val productInfo: ProductInfoResult?,
        val designerInfo: DesignerInfo?,
        val stockInfo: ProductStockInfo,
        val carouselInfo: CarouselInfo?,
        val shareUrl: String?,
        val userId: String
    ) : ProductDetailsState()
}
