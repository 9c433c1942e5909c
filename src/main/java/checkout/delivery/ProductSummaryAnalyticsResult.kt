/*
 * Analytics fields that come with a product summary: the purchase-intent session and order state.
 */
package checkout.delivery

data class ProductSummaryAnalyticsResult(
    val purchaseIntentSessionId: String,
    val orderState: String
)
