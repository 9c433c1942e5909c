/*
 * Gson model of an add-payment API reply: optional detail text and an optional error whose code,
 * when "generic_error", maps to ErrorCode.Generic.
 */
package app.payment

import com.google.gson.annotations.SerializedName as b_2

data class AddPaymentApiResponse(
    @b_2("detail")
    private val detail: String? = null,

    @b_2("error")
    val error: AddPaymentErrorResponseJson? = null,
) {

    data class AddPaymentErrorResponseJson(
        @b_2("code")
        private var code: ErrorCode,

        @b_2("message")
        private var message: String,
    ) {

        enum class ErrorCode {
            @b_2("generic_error")
            Generic
        }
    }
}
