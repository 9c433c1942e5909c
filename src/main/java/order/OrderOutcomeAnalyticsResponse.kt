/*
 * Holds the purchase-intent session id and checkout order state used for analytics.
 */
package order

data class OrderOutcomeAnalyticsResponse(
    val purchaseIntentSessionId: String,
    val checkoutOrderState: String
)
