/*
 * Flat view of one product card in a list: ids and slugs, display strings for price and discount,
 * and flags for sale, pinning, stock and shipping. salePrice is nullable, while salePriceInfoApi
 * is always present.
 */
package app.shop.response

data class ProductResponse(
    val id: String,
    val linkId: String,
    val designerSlug: String,
    val designerName: String,
    val slug: String,
    val title: String,
    val image: String,
    val price: String,
    val priceInfoApi: PriceInfoResponse,
    val onSale: Boolean,
    val salePrice: String?,
    val salePriceInfoApi: SalePriceInfoResponse,
    val discount: String,
    val isPinned: Boolean,
    val inStock: Boolean,
    val isIcon: Boolean,
    val freeShipping: Boolean,
    val category: String,
    val subcategory: String?,
    val retailerSlug: String,
    val widgetType: String,
    val nudgeType: Int
)
