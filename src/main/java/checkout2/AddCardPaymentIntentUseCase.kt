/*
 * Declares adding a card as a payment method, returning one of four outcomes that callers can
 * match exhaustively as a sealed class.
 */
package checkout2

import com.stripe.android.model.CardParams

interface AddCardPaymentIntentUseCase {
    suspend operator fun invoke(userSlug: String, clientSecret: String, cardParams: CardParams, publicKey: String): AddCardPaymentIntentResult

    sealed class AddCardPaymentIntentResult {
        object Approved : AddCardPaymentIntentResult()
        object Failed : AddCardPaymentIntentResult()
        object Cancelled : AddCardPaymentIntentResult()
        object Unknown : AddCardPaymentIntentResult()
    }
}
