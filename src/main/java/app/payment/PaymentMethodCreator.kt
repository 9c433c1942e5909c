/*
 * Declares how optional card parameters, each with an optional idempotency key, become either a
 * token or a payment method, and how a payment method is parsed from JSON. Results are sealed
 * classes: token creation can succeed, fail or be cancelled, while payment method creation and
 * parsing can only succeed or fail.
 */
package app.payment

import com.stripe.android.model.CardParams
import org.json.JSONObject

interface PaymentMethodCreator {

    fun createToken(cardParams: CardParams?, idempotencyKey: String?): TokenResult

    fun createPaymentMethod(cardParams: CardParams?, idempotencyKey: String?): PaymentMethodResult

    fun parsePaymentMethod(json: JSONObject): PaymentMethodResult

    sealed class TokenResult() {
        data class TokenSuccess(
            val tokenId: String,
            val cardType: String?,
            val last4Digits: String,
        ) : TokenResult()

        /**
         * Carries no cause, so callers can only tell a failure apart from a cancellation.
         */
        object TokenFailure : TokenResult()

        object TokenCancelled : TokenResult()
    }

    sealed class PaymentMethodResult() {
        data class PaymentMethodSuccess(
            val paymentMethodId: String,
            val cardType: String?,
            val last4Digits: String
        ) : PaymentMethodResult()

        object PaymentMethodFailure : PaymentMethodResult()
    }
}
