/*
 * Display data for one related product card: mostly optional text fields, pin and free-shipping
 * flags, and its analytics. Here nudgeType is an Int, while the analytics hold it as a String.
 */
package app.productdetails2

data class RelatedProductsUi(
    val designerSlug: String,
    val slug: String,
    val image: String?,
    val price: String?,
    val salePrice: String?,
    val designerName: String?,
    val title: String?,
    val productId: String,
    val discount: String?,
    val isPinned: Boolean,
    val freeShipping: Boolean,
    val analytics: RelatedProductsAnalytics,
    val nudgeType: Int
)
