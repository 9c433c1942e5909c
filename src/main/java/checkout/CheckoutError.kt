/*
 * Checkout error kinds, matched by Gson to their annotated snake_case names.
 */
package checkout

import com.google.gson.annotations.SerializedName as b_2

enum class CheckoutError {
    @b_2("generic_error")
    Generic,

    @b_2("payment_refused")
    PaymentRefused
}
