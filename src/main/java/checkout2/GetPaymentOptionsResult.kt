/*
 * Holds the outcome of a successful payment options lookup: status, offered options, analytics and
 * an optional billing address.
 */
package checkout2

import checkout.shipping.AddressResult

data class GetPaymentOptionsResult(
    val paymentMethodStatus: PaymentMethodStatus,
    val paymentOptions: List<PaymentOption>,
    val analytics: PaymentMethodAnalyticsResult,
    val billingAddressInfo: AddressResult?,
)
