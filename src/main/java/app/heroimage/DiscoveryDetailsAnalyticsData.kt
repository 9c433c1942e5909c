/*
 * Analytics fields attached to a discovery item; the product count is held as text.
 */
package app.heroimage

data class DiscoveryDetailsAnalyticsData(
    val name: String?,
    val isAutomated: Boolean,
    val originFeedType: String,
    val referrerFeedType: String,
    val productsCount: String
)
