/*
 * JSON body of the checkout POST. Gson writes each property under its snake_case key, and only the
 * payment type may be null.
 */
package app.checkout3

import com.google.gson.annotations.SerializedName

data class CheckoutOrderIdRequestBody(
    @SerializedName("buy_option_id")
    val buyOptionId: String,

    @SerializedName("raw_size")
    val rawSize: String,

    @SerializedName("purchase_intent_session_id")
    val purchaseIntentSessionId: String,

    @SerializedName("payment_type")
    val paymentType: String?,
)
