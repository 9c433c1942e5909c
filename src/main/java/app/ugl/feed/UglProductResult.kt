/*
 * Flat view of one product in a feed: identifiers, display text, prices with currency details, and
 * status flags. The nudge type is imported under a shorter alias.
 */
package app.ugl.feed

import app.home.json.DataDrivenNudgeType as NudgeType

/**
 * salePrice and subcategory may be null. salePriceInfo is always present, even though its amount
 * may be null.
 */
data class UglProductResult(
    val id: String,
    val linkId: String,
    val designerSlug: String,
    val designerName: String,
    val slug: String,
    val title: String,
    val image: String,
    val price: String,
    val priceInfo: PriceInfoResult,
    val onSale: Boolean,
    val salePrice: String?,
    val salePriceInfo: SalePriceInfoResult,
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
