/*
 * Outcomes of a cart update: Success carries the checkout URL and an optional cart summary.
 */
package checkout4

sealed class CheckoutResult {
    data class Success(val checkoutUrl: String, val cardScreenData: CartScreenDataDomain?) : CheckoutResult()
    object Error : CheckoutResult()
    object Declined : CheckoutResult()
    object Unavailable : CheckoutResult()
}
