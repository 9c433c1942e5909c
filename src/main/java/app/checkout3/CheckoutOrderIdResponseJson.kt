/*
 * Gson target for the checkout reply. A reply may carry an order ID, an error object or neither,
 * so both default to null.
 */
package app.checkout3

import com.google.gson.annotations.SerializedName

class CheckoutOrderIdResponseJson(

    @SerializedName("checkout_order_id")
    val checkoutOrderId: String? = null,

    @SerializedName("error")
    val error: ErrorJson? = null,
) {

    data class ErrorJson(
        @SerializedName("code")
        val code: String,

        @SerializedName("message")
        val message: String,
    )
}
