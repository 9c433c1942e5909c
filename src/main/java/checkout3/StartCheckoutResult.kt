/*
 * Models the outcome of starting checkout: a success that carries the checkout URL and optional
 * cart screen data, or one of three data-less states for loading, redirect and failure.
 */
package checkout3

import checkout4.CartScreenDataDomain

sealed class StartCheckoutResult {
    data class StartCheckoutSuccess(
        val checkoutUrl: String,
        val cardScreenData: CartScreenDataDomain?
    ) : StartCheckoutResult() {
        override fun toString(): String =
            "Success(checkoutUrl=$checkoutUrl, cardScreenData=$cardScreenData)"
    }

    object StartCheckoutLoading : StartCheckoutResult()
    object StartCheckoutRedirect : StartCheckoutResult()
    object StartCheckoutFailure : StartCheckoutResult()
}
