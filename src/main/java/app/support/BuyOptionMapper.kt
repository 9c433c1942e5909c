/*
 * Builds a BuyOptionUi from a BuyOptionResult in four independent steps: the purchase flow and its
 * button label, the size list, the best-offer badge, and the prices. StringResolver supplies only
 * the button labels.
 */
package app.support

import app.product.details.SizeGroup
import app.productdetails2.BuyOptionUi
import app.shopping.BuyOptionResult
import app.shopping.PurchaseFlowType
import app.util2.StringResolver
import com.dalterel.lystapp.R

/** Turns a retailer's buy option into what the price card shows and what its button starts. */
object BuyOptionMapper {

    /**
     * The sizes listed are those of the selected size schema, or of the user's default one when
     * none is selected; a retailer's own sizes have no schema.
     */
    fun toBuyOptionUi(buyOption: BuyOptionResult, strings: StringResolver, selectedSizeSchema: String?): BuyOptionUi {
        // Affiliate gets the visit-store label and the retailer URL. InAppCheckout and Unsupported
        // both get the buy-now label and differ only in CheckoutFlow: HybridCheckout or Error.
        val flow = when (val type = buyOption.purchaseFlowType) {
            is PurchaseFlowType.Affiliate -> BuyOptionUi.PurchaseFlowType.Affiliate(
                strings.getString(R.string.product_details_best_price_card_cta_visit_store), type.url, buyOption.linkId
            )
            PurchaseFlowType.InAppCheckout -> BuyOptionUi.PurchaseFlowType.CheckoutPurchase(
                strings.getString(R.string.product_details_best_price_card_cta_buy_now), BuyOptionUi.CheckoutFlow.HybridCheckout, buyOption.linkId
            )
            PurchaseFlowType.Unsupported -> BuyOptionUi.PurchaseFlowType.CheckoutPurchase(
                strings.getString(R.string.product_details_best_price_card_cta_buy_now), BuyOptionUi.CheckoutFlow.Error, buyOption.linkId
            )
        }
        // For Localized sizes, a schema key missing from the map gives an empty list. For example,
        // a null selection with user default "UK" reads sizes["UK"].
        val sizes = when (val schema = buyOption.sizeSchema) {
            is SizeGroup.Retailer -> schema.sizes.map { it.text }
            is SizeGroup.Localized -> schema.sizes[selectedSizeSchema ?: schema.userDefaultSchema].orEmpty().map { it.localizedSizeText }
        }
        // Any type other than "official_store" or "checkout" becomes BestPrice. A missing label
        // stays null.
        val label = buyOption.bestOfferLabel?.let {
            when (it.type) {
                "official_store" -> BuyOptionUi.BestOfferLabel.OfficialStore(it.value)
                "checkout" -> BuyOptionUi.BestOfferLabel.CheckoutOnLyst(it.value)
                else -> BuyOptionUi.BestOfferLabel.BestPrice(it.value)
            }
        }
        // price prefers the original price over the final one. discountPrice is set only when
        // onSale holds. With an original price of 100, a discounted price of 80 and onSale true,
        // the card gets 100 and 80; with onSale false, it gets 100 and null.
        return BuyOptionUi(
            purchaseFlowType = flow,
            storeName = buyOption.retailerName,
            storeSlug = buyOption.retailerSlug,
            price = (buyOption.originalPrice ?: buyOption.finalPrice)?.text.orEmpty(),
            discountPrice = buyOption.discountedPrice?.text?.takeIf { buyOption.onSale },
            promotionLabel = buyOption.promotion?.description,
            bestOfferLabel = label,
            storeInformation = buyOption.storeInformation,
            storeSizes = sizes,
        )
    }
}
