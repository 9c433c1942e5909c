/*
 * Session id plus order state as text, wrapped in analytics Success.
 */
package app.checkout.purchase

data class PurchaseAnalyticsResponse(
    val purchaseIntentSessionId: String,
    val orderState: String,
)
