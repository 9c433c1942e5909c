/*
 * Immutable share data in which imageUrl is the only field allowed to be null.
 */
package app.productdetails2

data class ProductShareUiSection(
    val shareUrl: String,
    val userId: String,
    val title: String,
    val imageUrl: String?,
    val analytics: ShareAnalyticsData,
)
