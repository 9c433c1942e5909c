/*
 * Carries two analytics strings from an order outcome: the purchase-intent session id and the
 * checkout order state.
 */
package app.productsummary

data class AnalyticsResult(
    val purchaseIntentSessionId: String,
    val checkoutOrderState: String,
)
