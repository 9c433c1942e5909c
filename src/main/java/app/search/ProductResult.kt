/*
 * Describes one product in search results, with display prices as strings alongside structured
 * price objects.
 */
package app.search

data class ProductResult(
    val id: String,
    val linkId: String,
    val designerSlug: String,
    val designerName: String,
    val slug: String,
    val title: String,
    val image: String,
    val price: String,
    val priceInfoApi: PriceInfoResult,
    val onSale: Boolean,
    val salePrice: String?,
    val salePriceInfoApi: SalePriceInfoResult,
    val discount: String,
    val isPinned: Boolean,
    val inStock: Boolean,
    val isIcon: Boolean,
    val freeShipping: Boolean,
    val category: String,
    val subcategory: String?,
    val retailerSlug: String,
    val widgetType: String,
    val nudgeType: NudgeType?,
)
