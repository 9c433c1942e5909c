/*
 * Carries the checkout URL that startCheckout returns for the session.
 */
package checkout4

import com.google.gson.annotations.SerializedName as b_2

data class CheckoutApiSessionResponse(
    @b_2("checkout_url")
    val checkoutUrl: String
)
