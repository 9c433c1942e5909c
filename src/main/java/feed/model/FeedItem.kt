/*
 * A closed set of feed entry kinds. Each has an id, name, slug, image and analytics record, and
 * because the class is sealed a when over FeedItem can be exhaustive.
 */
package feed.model

sealed class FeedItem {

    data class GridProduct(
        val id: Long,
        val name: String,
        val slug: String,
        val image: String,
        val analyticsData: HomeTabAnalyticsDataResult,
    ) : FeedItem()

    /**
     * Adds price, designer, liked and free-shipping fields. salePrice and discountPercentage may
     * be null.
     */
    data class ProductCard(
        val id: Long,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val nudgeType: Int,
        val salePrice: String?,
        val liked: Boolean,
        val freeShipping: Boolean,
        val discountPercentage: String?,
        val analyticsData: HomeTabAnalyticsDataResult,
    ) : FeedItem()

    /**
     * Adds a position but has no freeShipping or discountPercentage field.
     */
    data class RankedCard(
        val id: Long,
        val position: Int,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val nudgeType: Int,
        val salePrice: String?,
        val liked: Boolean,
        val analyticsData: HomeTabAnalyticsDataResult,
    ) : FeedItem()
}
