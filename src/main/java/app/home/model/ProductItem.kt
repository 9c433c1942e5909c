package app.home.model

/**
 * Sealed; a when must also handle Unknown, which keeps only the widget type.
 */
sealed class ProductItem {

    data class ProductCard(
        val id: Long,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val nudgeType: NudgeType?,
        val salePrice: String?,
        val liked: Boolean,
        val freeShipping: Boolean,
        val discountPercentage: String?,
        val analyticsData: HomeTabAnalyticsData
    ) : ProductItem()

    /**
     * Like ProductCard but with a position, and without freeShipping or discountPercentage.
     */
    data class RankedCard(
        val id: Long,
        val position: Int,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val nudgeType: NudgeType?,
        val salePrice: String?,
        val liked: Boolean,
        val analyticsData: HomeTabAnalyticsData
    ) : ProductItem()

    /**
     * Has no price, designer or liked state.
     */
    data class GridProduct(
        val id: Long,
        val name: String,
        val slug: String,
        val image: String,
        val analyticsData: HomeTabAnalyticsData
    ) : ProductItem()


    data class Unknown(
        val widgetType: String
    ) : ProductItem()
}
