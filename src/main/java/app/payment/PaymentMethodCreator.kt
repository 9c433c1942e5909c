package app.payment

import com.stripe.android.model.CardParams
import org.json.JSONObject

interface PaymentMethodCreator {

    fun createToken(card: CardParams, apiKey: String): TokenResult

    fun createPaymentMethod(card: CardParams, apiKey: String): PaymentMethodResult

    fun parsePaymentMethod(json: JSONObject): PaymentMethodResult

    sealed class TokenResult() {
        data class Success(
            val tokenId: String,
            val cardType: String?,
            val last4Digits: String,
        ) : TokenResult()

        object TokenFailure : TokenResult()

        /**
         * Kept apart from TokenFailure so callers can tell a cancellation from an error.
         */
        object TokenCancelled : TokenResult()
    }

    /**
     * Inside this interface, this nested type shadows app.payment.PaymentMethodResult, which the
     * response mapper returns.
     */
    sealed class PaymentMethodResult() {
        data class Success(
            val paymentMethodId: String,
            val cardType: String?,
            val last4Digits: String
        ) : PaymentMethodResult()

        object PaymentMethodFailure : PaymentMethodResult()
    }
}
