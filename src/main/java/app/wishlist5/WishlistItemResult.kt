/*
 * Describes one wishlist product, with each price held as a string plus a PriceInfoResult;
 * salePrice and subcategory are the only nullable fields.
 */
package app.wishlist5

data class WishlistItemResult(
    val productId: String,
    val designerSlug: String,
    val designerName: String,
    val slug: String,
    val title: String,
    val image: String,
    val price: String,
    val priceInfo: PriceInfoResult,
    val onSale: Boolean,
    val salePrice: String?,
    val saleInfo: PriceInfoResult,
    val discount: String,
    val isPinned: Boolean,
    val inStock: Boolean,
    val freeShipping: Boolean,
    val category: String,
    val subcategory: String?,
    val nudgeType: Int,
)
