/*
 * Carries a successful purchase's session ID and order state to callers.
 */
package app.purchase

data class PurchaseAnalyticsResult(
	val purchaseIntentSessionId: String,
	val orderState: String
)
