/*
 * Analytics data for discovery cards; both feed types default to "For You".
 */
package discovery2

data class DiscoveryDetailsAnalyticsDataResponse(
    val name: String?,
    val isAutomated: Boolean,
    val originFeedType: String = "For You",
    val referrerFeedType: String = "For You",
    val productsCount: String,
)
