/*
 * Holds the cart screen data, which is null when none is present.
 */
package app.checkout

data class CheckoutState(
    val cartScreenData: CheckoutPaymentUiResponse?
)
