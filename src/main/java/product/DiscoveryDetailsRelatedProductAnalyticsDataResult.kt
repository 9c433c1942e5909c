/*
 * Has the same fields as DiscoveryDetailsAnalyticsDataResult but is a separate type, so values
 * must be copied field by field between the two.
 */
package product

data class DiscoveryDetailsRelatedProductAnalyticsDataResult(val name: String?,
                                                             val isAutomated: Boolean,
                                                             val originFeedType: String,
                                                             val referrerFeedType: String,
                                                             val productsCount: String)
