/*
 * Rows of a wishlist list: one header object, or a product item.
 */
package wishlist

import app.wishlist.WishlistItemNudgeType as NudgeType

sealed class WishlistUiEntry {
    object WishlistHeader : WishlistUiEntry()
    /**
     * price and salePrice are single strings, while priceInfo and saleInfo keep the amount and
     * currency apart. uiPriceInfo says whether the price is Shown or Hidden.
     */
    data class WishlistUiItem(
        val productId: String,
        val designerSlug: String,
        val designerName: String,
        val slug: String,
        val title: String,
        val image: String,
        val price: String,
        val priceInfo: PriceInfo,
        val onSale: Boolean,
        val salePrice: String?,
        val saleInfo: PriceInfo,
        val discount: String,
        val isPinned: Boolean,
        val inStock: Boolean,
        val freeShipping: Boolean,
        val category: String,
        val subcategory: String?,
        val uiPriceInfo: UiPriceInfo,
        val nudgeType: NudgeType?
    ) : WishlistUiEntry()
}
