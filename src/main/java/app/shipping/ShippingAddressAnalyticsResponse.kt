/*
 * Analytics values returned with a successful submit: the purchase-intent session id and the
 * checkout order state as a string.
 */
package app.shipping

data class ShippingAddressAnalyticsResponse(
    val purchaseIntentSessionId: String,
    val checkoutOrderState: String
)
