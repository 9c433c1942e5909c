/*
 * Sealed hierarchy of the product cards held as children of home sections, letting a when
 * expression cover every card kind without an else branch.
 */
package app.home.model

import app.home.json.DataDrivenNudgeType

sealed class ProductItem {

    data class ProductCard(
        val id: Long,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val nudgeType: DataDrivenNudgeType?,
        val salePrice: String?,
        val liked: Boolean,
        val freeShipping: Boolean,
        val discountPercentage: String?,
        val analyticsData: HomeTabAnalyticsDataResponse
    ) : ProductItem()

    /**
     * Adds a position to the fields of ProductCard but lacks freeShipping and discountPercentage.
     */
    data class RankedCard(
        val id: Long,
        val position: Int,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        val nudgeType: DataDrivenNudgeType?,
        val salePrice: String?,
        val liked: Boolean,
        val analyticsData: HomeTabAnalyticsDataResponse
    ) : ProductItem()

    /**
     * Minimal card with id, name, slug, image and analytics, with no price, designer or like
     * state.
     */
    data class GridProduct(
        val id: Long,
        val name: String,
        val slug: String,
        val image: String,
        val analyticsData: HomeTabAnalyticsDataResponse
    ) : ProductItem()


    /**
     * Keeps only the widget type string, with no product fields.
     */
    data class Unknown(
        val widgetType: String
    ) : ProductItem()
}
