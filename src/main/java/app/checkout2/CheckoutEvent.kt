/*
 * One-off view model events: dismiss the overlay or show an error.
 */
package app.checkout2

sealed class CheckoutEvent {
    object Dismissed : CheckoutEvent()
    data class SnackbarError(val message: String) : CheckoutEvent()
}
