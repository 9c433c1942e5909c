/*
 * Pairs the two strings that trackPurchaseIntent takes: the session id and the order state.
 */
package checkout.shipping

data class ShippingAddressAnalyticsResult(
    val purchaseIntentSessionId: String,
    val checkoutOrderState: String
)
