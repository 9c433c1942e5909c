/*
 * Maps the server's buy option responses into shopping results and orders them so the caller can
 * show the best offer. toState converts each response with toBuyOptionResult, sorts in-stock
 * offers before out-of-stock ones and then by price, and counts distinct retailers. toSingleState
 * keeps only the first option of that order. toBuyOptionResult maps the checkout flow, the prices
 * (through toPrice), the first promotion and the best offer label. Nothing here holds state, so
 * the functions can be called in any order.
 */
package buyoptions

import app.productdetails.BuyOptionResponse
import app.productdetails.CheckoutFlow
import app.productdetails.DiscountType as PromotionDiscountType
import app.productdetails.PriceInfoResponse
import app.product.details.SizeGroup
import app.shopping.BestOfferResult
import app.shopping.BuyOptionResult
import app.shopping.BuyOptionsState
import app.shopping.DiscountType
import app.shopping.PriceInfoResult
import app.shopping.PromotionResult
import app.shopping.PurchaseFlowType
import app.shopping.SingleBuyOptionState
import app.ui.dialogs.DialogHelper as SizeGroups

/**
 * Turns the retailers' offers of a product into buy options, cheapest first: in-stock offers by
 * the price paid, then those out of stock. The best buy option is the first of them.
 */
object DialogHelper {

    /**
     * Success only comes from toState with a non-empty list, so first() always has an element; an
     * empty input becomes the single idle state.
     */
    fun toSingleState(buyOptions: List<BuyOptionResponse>): SingleBuyOptionState =
        when (val state = toState(buyOptions)) {
            BuyOptionsState.IdleState -> SingleBuyOptionState.SingleIdleState
            is BuyOptionsState.Success -> SingleBuyOptionState.Success(state.buyOptions.first(), state.storesAvailable)
        }

    fun toState(buyOptions: List<BuyOptionResponse>): BuyOptionsState {
        if (buyOptions.isEmpty()) return BuyOptionsState.IdleState
        // The first key is false for in-stock offers, and false sorts before true, so in-stock
        // offers lead. The second key is the final price, or the original price when there is
        // none. compareBy places null amounts before any number, so an offer with neither price
        // leads its group. Example: in stock at 50 and 30, out of stock at 10, gives 30, 50, 10.
        val sorted = buyOptions.map(::toBuyOptionResult).sortedWith(
            compareBy<BuyOptionResult>({ !it.inStock }, { (it.finalPrice ?: it.originalPrice)?.amount })
        )
        // Retailers are counted by slug, so several offers from one retailer count once: slugs a,
        // a, b give 2.
        return BuyOptionsState.Success(sorted, buyOptions.distinctBy { it.retailerSlug }.size)
    }

    /** Whether the offer sells the size with this raw size. */
    fun matchesFilter(buyOption: BuyOptionResponse, filter: String): Boolean? = when (val sizes = buyOption.sizeSchema) {
        is app.productdetails.SizeState.Retailer -> sizes.sizes.any { it.rawSize == filter }
        is app.productdetails.SizeState.Localized -> sizes.sizes.values.flatten().any { it.rawSize == filter }
    }

    /**
     * The currency comes from the final price, or the original price when there is none, as in the
     * sort. Only the first promotion is kept, and an empty promotions list gives no promotion.
     */
    fun toBuyOptionResult(response: BuyOptionResponse): BuyOptionResult = BuyOptionResult(
        retailerName = response.retailerName,
        retailerSlug = response.retailerSlug,
        purchaseFlowType = when (val flow = response.purchaseFlowType) {
            is CheckoutFlow.Affiliate -> PurchaseFlowType.Affiliate(flow.url)
            // The native onsite flow becomes in-app checkout, while the Klarna onsite flow is
            // mapped to Unsupported.
            CheckoutFlow.OnsiteFlow.NativeFlow -> PurchaseFlowType.InAppCheckout
            CheckoutFlow.OnsiteFlow.KlarnaFlow -> PurchaseFlowType.Unsupported
        },
        onSale = response.onSale,
        inStock = response.inStock,
        originalPrice = response.originalPrice?.let(::toPrice),
        finalPrice = response.finalPrice?.let(::toPrice),
        discountedPrice = response.discountedPrice?.let(::toPrice),
        currencyCode = (response.finalPrice ?: response.originalPrice)?.currencyCode,
        sizeSchema = SizeGroups.toSizeGroup(response.sizeSchema),
        linkId = response.linkId,
        promotion = response.promotions.firstOrNull()?.let {
            PromotionResult(
                it.description, it.code, it.minSpend, it.maxSpend, it.minItems, it.maxItems, it.expiryDate,
                when (it.discountType) {
                    PromotionDiscountType.PERCENT_DISCOUNT -> DiscountType.Percentage
                    PromotionDiscountType.AMOUNT_DISCOUNT -> DiscountType.FixedAmount
                    // Free shipping has no matching discount kind here, so it becomes Other.
                    PromotionDiscountType.FREE_SHIPPING -> DiscountType.Other
                },
                it.discountAmount, it.priceWhenApplied, it.guaranteed, it.identifier,
            )
        },
        storeInformation = response.storeInformation,
        bestOfferLabel = response.bestOfferLabel?.let { BestOfferResult(it.value, it.type) },
    )

    private fun toPrice(price: PriceInfoResponse) = PriceInfoResult(price.text, price.amount, price.currencyCode)
}
