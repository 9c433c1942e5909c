/*
 * Error block of a purchase status response, which mapStatusError maps to a purchase error.
 */
package checkout6

import com.google.gson.annotations.SerializedName

data class StatusErrorResponseJson(
    @SerializedName("code")
    val code: ErrorCode,

    @SerializedName("message")
    private val message: String
) {
    /**
     * Serialized names are the wire strings; Gson leaves code null for an unknown string.
     */
    enum class ErrorCode {
        @SerializedName("generic_error")
        GENERIC,

        @SerializedName("payment_refused")
        PAYMENT_REFUSED
    }
}
