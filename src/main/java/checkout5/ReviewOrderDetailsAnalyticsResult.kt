/*
 * Pairs a purchase intent session id with a checkout order state, both as strings.
 */
package checkout5

data class ReviewOrderDetailsAnalyticsResult(
    val purchaseIntentSessionId: String,
    val checkoutOrderState: String
)
