/*
 * Declares adding a card for a chosen payment provider. The outcome set adds Pending to the usual
 * success, cancellation, error and failure cases.
 */
package checkout2

import com.stripe.android.model.CardParams
import app.payment2.PaymentProvider

interface AddCardUseCase {
    suspend operator fun invoke(
        paymentProvider: PaymentProvider,
        clientSecret: String,
        cardParams: CardParams,
        publicKey: String
    ): AddCardUseCaseResult

    sealed class AddCardUseCaseResult {
        object Cancelled : AddCardUseCaseResult()
        object Success : AddCardUseCaseResult()
        object Error : AddCardUseCaseResult()
        object Failure : AddCardUseCaseResult()
        object Pending : AddCardUseCaseResult()
    }
}
