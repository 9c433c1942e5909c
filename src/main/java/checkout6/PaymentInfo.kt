/*
 * Describes how an order is paid: whether payment is enabled, an address, the payment type, and an
 * optional provider and retailer id, printed under the label PaymentInfoResponse.
 */
package checkout6

data class PaymentInfo(
    val enabled: Boolean,
    val address: String,
    val paymentType: PaymentType,
    val paymentProvider: PaymentProvider?,
    val retailerId: String?
) {
    override fun toString(): String {
        return "PaymentInfoResponse(enabled=$enabled, address=$address, paymentType=$paymentType," +
                " paymentProvider=$paymentProvider, retailerId=$retailerId)"
    }
}
