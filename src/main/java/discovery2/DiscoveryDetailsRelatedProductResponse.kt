/*
 * A related product with its own related-product analytics and a nullable nudge type; onSale and
 * salePrice are separate fields, and discount may be null.
 */
package discovery2

import app.home.json.DataDrivenNudgeType

data class DiscoveryDetailsRelatedProductResponse(
    val id: Long,
    val designerName: String,
    val slug: String,
    val title: String,
    val image: String,
    val price: String,
    val onSale: Boolean,
    val salePrice: String?,
    val isPinned: Boolean,
    val widgetType: String,
    val freeShipping: Boolean,
    val discount: String?,
    val analyticsData: DiscoveryDetailsRelatedProductAnalyticsDataResponse,
    val nudgeType: DataDrivenNudgeType?,
)
