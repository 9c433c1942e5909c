/*
 * Models a payment lookup outcome: unavailable, failed, or a success that carries the
 * CheckoutPayment details.
 */
package checkout3

sealed class CheckoutPaymentResult {
    object CheckoutPaymentUnavailable : CheckoutPaymentResult()
    object CheckoutPaymentFailure : CheckoutPaymentResult()
    data class CheckoutPaymentSuccess(
        val checkoutPayment: CheckoutPayment,
    ) : CheckoutPaymentResult() {
        override fun toString(): String = "Success(checkoutPayment=$checkoutPayment)"
    }
}
