/*
 * Outcome of loading product details: loading, empty, or success with full data.
 */
package app.productdetails

sealed class ProductDetailsResult {
    object Loading : ProductDetailsResult()
    object Empty : ProductDetailsResult()
    /**
     * Success carries non-null ids, images, buy options and sizes, while the designer, name,
     * description, categories and share URL may be null.
     */
    data class Success(
        val id: String,
        val slug: String,
        val images: List<String>,
        val buyOptionResponse: List<BuyOptionResponse>,
        val designerResponse: DesignerResponse?,
        val productName: String?,
        val isPinned: Boolean,
        val description: String?,
        val category: String?,
        val subcategory: String?,
        val shareUrl: String?,
        val userId: String,
        val productSizes: SizeState
        ) : ProductDetailsResult()
}
