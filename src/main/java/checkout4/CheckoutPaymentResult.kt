/*
 * Payment load states; only Success carries data, while Loading and Error are singletons.
 */
package checkout4

sealed class CheckoutPaymentResult {
    data class Success(val checkoutPayment: CheckoutPaymentDomainResponse) : CheckoutPaymentResult()
    object Loading : CheckoutPaymentResult()
    object Error : CheckoutPaymentResult()
}
