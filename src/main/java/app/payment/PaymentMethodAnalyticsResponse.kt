/*
 * Pairs a purchase intent session id with an order state kept as a plain String.
 */
package app.payment

data class PaymentMethodAnalyticsResponse(val purchaseIntentSessionId: String, val orderState: String)
