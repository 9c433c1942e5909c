package app.ugl

import app.home.json.DataDrivenNudgeType as NudgeType

/**
 * One product of a list feed, as the repository hands it on: ProductCardApiResponse without the
 * Gson keys and the fields the app does not use, with the price info objects copied over.
 */
data class LegalInfo(
    val id: String,
    val linkId: String,
    val designerSlug: String,
    val designerName: String,
    val slug: String,
    val title: String,
    val image: String,
    val price: String,
    val priceInfo: PriceInfoResponse,
    val onSale: Boolean,
    val salePrice: String?,
    val salePriceInfo: SalePriceInfoResponse,
    val discount: String,
    val isPinned: Boolean,
    val inStock: Boolean,
    val isIcon: Boolean,
    val freeShipping: Boolean,
    val category: String,
    val subcategory: String?,
    val retailerSlug: String,
    val widgetType: String,
    val nudgeType: NudgeType?
)
