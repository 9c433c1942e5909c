/*
 * Error object with a CheckoutError code and a message text.
 */
package checkout

import com.google.gson.annotations.SerializedName

data class StatusErrorResponseJson(
    @SerializedName("code")
    val code: CheckoutError,
    @SerializedName("message")
    val message: String,
)
