/*
 * Immutable record for one related product entry.
 */
package app.product.details

/**
 * Only designerSlug, slug and productId are required text. Prices and discount stay as nullable
 * strings, and nudgeType is a bare Int.
 */
data class RelatedProductItemResult(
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
    val currencyCode: String?,
    val category: String?,
    val onSale: Boolean,
    val isIcon: Boolean,
    val nudgeType: Int
)
