/*
 * Pairs the purchase intent session id with the checkout order state string, printed as
 * ReviewOrderDetailsAnalyticsResponse.
 */
package checkout6

data class ReviewAnalytics(
    val purchaseIntentSessionId: String,
    val checkoutOrderState: String
) {
    override fun toString(): String {
        return "ReviewOrderDetailsAnalyticsResponse(purchaseIntentSessionId=$purchaseIntentSessionId," +
                " checkoutOrderState=$checkoutOrderState)"
    }
}
