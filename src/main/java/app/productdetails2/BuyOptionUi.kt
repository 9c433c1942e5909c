/*
 * Describes one store offer on the product page: the price text, an optional discount, optional
 * labels, and a purchase flow that decides what a tap does. Each flow carries a linkId plus either
 * a URL to open or a checkout flow value. A best-offer label bundles its text with drawable and
 * color resources, and each variant supplies its own default styling.
 */
package app.productdetails2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dalterel.lystapp.R

data class BuyOptionUi(
    val purchaseFlowType: PurchaseFlowType,
    val storeName: String,
    val storeSlug: String,
    val price: String,
    val discountPrice: String?,
    val promotionLabel: String?,
    val bestOfferLabel: BestOfferLabel?,
    val storeInformation: List<String>?,
    val storeSizes: List<String>?,
) {
    /**
     * Both variants override linkId, so callers can read it without first checking which flow they
     * hold.
     */
    sealed class PurchaseFlowType {
        abstract val linkId: Int

        data class Affiliate(
            val ctaText: String,
            val url: String,
            override val linkId: Int,
        ) : PurchaseFlowType()

        data class CheckoutPurchase(
            val ctaText: String,
            val checkoutFlow: CheckoutFlow,
            override val linkId: Int,
        ) : PurchaseFlowType()
    }

    /**
     * GetPurchaseFlowUseCaseDefault goes by the ordinal: 0 opens hybrid checkout at once, 1 (an
     * in-app checkout) asks whether native checkout is on first and falls back to hybrid.
     */
    enum class CheckoutFlow { Error, HybridCheckout }

    /**
     * Each variant's defaults sit in its constructor, so passing other resource ids restyles only
     * that one label.
     */
    sealed class BestOfferLabel {
        abstract val value: String

        @get:DrawableRes
        abstract val iconDrawableRes: Int

        @get:DrawableRes
        abstract val backgroundRes: Int

        @get:ColorRes
        abstract val textColorRes: Int

        data class BestPrice(
            override val value: String,
            override val iconDrawableRes: Int = R.drawable.ic_secondary_800_star,
            override val backgroundRes: Int = R.drawable.background_secondary_50_with_rounded_corners,
            override val textColorRes: Int = R.color.secondary_800,
        ) : BestOfferLabel()

        data class OfficialStore(
            override val value: String,
            override val iconDrawableRes: Int = R.drawable.ic_tertiary_800_tick,
            override val backgroundRes: Int = R.drawable.background_tertiary_50_with_rounded_corners,
            override val textColorRes: Int = R.color.tertiary_800,
        ) : BestOfferLabel()

        /**
         * This variant shares its background and text color with OfficialStore and differs only in
         * its icon.
         */
        data class CheckoutOnLyst(
            override val value: String,
            override val iconDrawableRes: Int = R.drawable.ic_tertiary_800_basket,
            override val backgroundRes: Int = R.drawable.background_tertiary_50_with_rounded_corners,
            override val textColorRes: Int = R.color.tertiary_800,
        ) : BestOfferLabel()
    }
}
