/*
 * Models the cards on a discovery details screen as a closed set of variants, so a `when` over
 * DiscoveryCard can cover every case without an else branch.
 */
package discovery2

import app.home.json.DataDrivenNudgeType

sealed class DiscoveryCard {
    data class ImageCard(val image: String) : DiscoveryCard()
    /**
     * Unlike RankedCard, this card carries freeShipping and a discount percentage but no position.
     */
    data class ProductCard(
        val id: Long,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val salePrice: String?,
        val liked: Boolean,
        val freeShipping: Boolean,
        val discountPercentage: String?,
        val analyticsData: DiscoveryDetailsAnalyticsDataResponse,
        val nudgeType: DataDrivenNudgeType?,
    ) : DiscoveryCard()

    /**
     * Has the same product fields as ProductCard plus a position, but no free-shipping or discount
     * data.
     */
    data class RankedCard(
        val id: Long,
        val position: Int,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val salePrice: String?,
        val liked: Boolean,
        val analyticsData: DiscoveryDetailsAnalyticsDataResponse,
        val nudgeType: DataDrivenNudgeType?,
    ) : DiscoveryCard()

    /**
     * Carries only the widget type string and no product data.
     */
    data class Unknown(val widgetType: String) : DiscoveryCard()
}
