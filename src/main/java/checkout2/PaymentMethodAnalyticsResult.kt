/*
 * Session id and order state copied from the payment response's analytics.
 */
package checkout2

data class PaymentMethodAnalyticsResult(
    val purchaseIntentSessionId: String,
    val orderState: String
)
