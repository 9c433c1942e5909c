/*
 * Models the items a product list can show as a sealed set of three card kinds, so a when over
 * Card2 is exhaustive without an else branch.
 */
package product

sealed class Card2{
    data class ProductCard(val id: Long,
                              val name: String,
                              val designer: String,
                              val slug: String,
                              val image: String,
                              val price: String,
                              val salePrice: String?,
                              val liked: Boolean,
                              val freeShipping: Boolean,
                              val discountPercentage: String?,
                              val analyticsData: DiscoveryDetailsAnalyticsDataResult,
                              val nudgeType: Int) : Card2()

    /**
     * Unlike ProductCard, carries a position and lacks freeShipping and discountPercentage, so
     * code mapping between the two kinds must supply or drop those fields.
     */
    data class RankedCard(val id: Long,
                             val position: Int,
                             val name: String,
                             val designer: String,
                             val slug: String,
                             val image: String,
                             val price: String,
                             val salePrice: String?,
                             val liked: Boolean,
                             val analyticsData: DiscoveryDetailsAnalyticsDataResult,
                             val nudgeType: Int) : Card2()

    /**
     * Holds only an image string, with no id, price or analytics data.
     */
    data class ImageCard(val image: String) : Card2()
}
