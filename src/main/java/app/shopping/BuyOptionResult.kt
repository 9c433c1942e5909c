/*
 * Describes one retailer's offer for a product: stock and sale flags, up to three price variants,
 * a currency, the purchase flow, an optional promotion and an optional best-offer label.
 */
package app.shopping

import app.product.details.SizeGroup

/**
 * Each price field and currencyCode may be null independently of the others.
 */
data class BuyOptionResult(
    val retailerName: String,
    val retailerSlug: String,
    val purchaseFlowType: PurchaseFlowType,
    val onSale: Boolean,
    val inStock: Boolean,
    val originalPrice: PriceInfoResult?,
    val finalPrice: PriceInfoResult?,
    val discountedPrice: PriceInfoResult?,
    val currencyCode: String?,
    val sizeSchema: SizeGroup,
    val linkId: Int,
    val promotion: PromotionResult?,
    val storeInformation: List<String>,
    val bestOfferLabel: BestOfferResult?
)
