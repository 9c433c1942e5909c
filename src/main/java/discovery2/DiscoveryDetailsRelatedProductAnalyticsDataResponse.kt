/*
 * Related-product analytics that differ from the discovery version only in the referrer default,
 * "related product".
 */
package discovery2

data class DiscoveryDetailsRelatedProductAnalyticsDataResponse(
    val name: String?,
    val isAutomated: Boolean,
    val originFeedType: String = "For You",
    val referrerFeedType: String = "related product",
    val productsCount: String,
)
