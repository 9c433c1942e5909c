/*
 * One wishlist product as received, with regular and sale price info, stock, pinning and shipping
 * flags, and an optional nudge type. salePrice is nullable, but saleInfo is always present,
 * although its own fields may be null.
 */
package wishlist2

import app.wishlist.WishlistItemNudgeType as NudgeType

data class WishlistItemResponse(
    val productId: String,
    val designerSlug: String,
    val designerName: String,
    val slug: String,
    val title: String,
    val image: String,
    val price: String,
    val priceInfo: PriceInfoResponse,
    val onSale: Boolean,
    val salePrice: String?,
    val saleInfo: PriceInfoResponse,
    val discount: String,
    val isPinned: Boolean,
    val inStock: Boolean,
    val freeShipping: Boolean,
    val category: String,
    val subcategory: String?,
    val nudgeType: NudgeType?,
)
