/*
 * Holds analytics fields for a discovery list; name may be null and productsCount is kept as text,
 * not a number.
 */
package product

data class DiscoveryDetailsAnalyticsDataResult(val name: String?,
                                               val isAutomated: Boolean,
                                               val originFeedType: String,
                                               val referrerFeedType: String,
                                               val productsCount: String)
