/*
 * Defines the closed set of one-off events a checkout screen reacts to. They cover opening URLs,
 * error dialogs and snackbars, moving to payment and loading web content, with Idle as the object
 * that carries no data.
 */
package app.checkout

sealed class CheckoutEvent {
    data class OpenCheckoutUrl(val url: String) : CheckoutEvent()
    data class OpenBrowser(val url: String) : CheckoutEvent()
    data class ShowLoadingErrorDialog(
        val title: String,
        val message: String,
        val retry: String,
    ) : CheckoutEvent()

    data class ShowOpenLinkError(
        val title: String,
        val message: String,
        val positiveButton: String,
    ) : CheckoutEvent()

    data class OpenPaymentCheckoutScreen(
        val checkoutPayment: CheckoutPaymentUi,
        val cartScreenData: CheckoutPaymentUiResponse?,
    ) : CheckoutEvent()
    data class SnackbarError(val message: String) : CheckoutEvent()

    object Idle : CheckoutEvent()

    /**
     * The url defaults to null, so this event can be built without a target address.
     */
    data class LoadWebViewContent(
        val url: String? = null
    ) : CheckoutEvent()
}
