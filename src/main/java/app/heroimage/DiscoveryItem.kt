/*
 * Models the rows a discovery screen can show: an image card, an empty placeholder, a header with
 * an optional hero image and a product count, and two kinds of product card. Both product cards
 * implement ToggleableAction by overriding liked.
 */
package app.heroimage

import app.search.NudgeType

sealed class DiscoveryItem {
    data class ImageCard(val image: String) : DiscoveryItem()
    object EmptyItem : DiscoveryItem()
    data class HeaderItem(
        val title: String,
        val subtitle: String?,
        val image: HeroImage?,
        val productCount: Int
    ) : DiscoveryItem()

    data class ProductCard(
        val productId: Long,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val salePrice: String?,
        override val liked: Boolean,
        val freeShipping: Boolean,
        val discountPercentage: String?,
        val analyticsData: DiscoveryDetailsAnalyticsData,
        val nudgeType: NudgeType?
    ) : DiscoveryItem(), ToggleableAction

    /**
     * Unlike ProductCard, this card carries a position and has no freeShipping or
     * discountPercentage field.
     */
    data class RankedCard(
        val productId: Long,
        val position: Int,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val salePrice: String?,
        override val liked: Boolean,
        val analyticsData: DiscoveryDetailsAnalyticsData,
        val nudgeType: NudgeType?
    ) : DiscoveryItem(), ToggleableAction
}
