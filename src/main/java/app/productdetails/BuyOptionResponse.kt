/*
 * Describes one retailer's purchase option for a product: its stock and sale flags, prices, sizes,
 * promotions, store notes and an optional best offer label.
 */
package app.productdetails

/**
 * All three prices are nullable, so any may be absent for a retailer.
 */
data class BuyOptionResponse(
    val retailerName: String,
    val retailerSlug: String,
    val purchaseFlowType: CheckoutFlow,
    val onSale: Boolean,
    val inStock: Boolean,
    val originalPrice: PriceInfoResponse?,
    val finalPrice: PriceInfoResponse?,
    val discountedPrice: PriceInfoResponse?,
    val sizeSchema: SizeState,
    val linkId: Int,
    val promotions: List<PromotionResponse>,
    val storeInformation: List<String>,
    val bestOfferLabel: BestOfferResponse?
)
