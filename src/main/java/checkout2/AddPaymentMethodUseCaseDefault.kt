/*
 * Adds a card for a purchase session by branching on the payment provider variant. An Intent
 * provider goes through the payment-intent use case and a Token provider through the token use
 * case. Each is given the session id, the provider's value string, the card params and the Stripe
 * account id. Each sub-result is then translated into the shared AddCardUseCaseResult.
 */
package checkout2

import app.payment2.PaymentProvider
import checkout2.AddCardUseCase.AddCardUseCaseResult
import checkout2.AddCardPaymentIntentUseCase.AddCardPaymentIntentResult
import checkout2.AddCardTokenUseCase.AddCardTokenResult
import com.stripe.android.model.CardParams

class AddPaymentMethodUseCaseDefault(
    private val addCardPaymentIntentUseCase: AddCardPaymentIntentUseCase,
    private val addCardTokenUseCase: AddCardTokenUseCase,
) : AddCardUseCase {

    override suspend fun invoke(
        paymentProvider: PaymentProvider,
        purchaseIntentSessionId: String,
        cardParams: CardParams,
        stripeAccountId: String,
    ): AddCardUseCaseResult =
        when (paymentProvider) {
            is PaymentProvider.Intent -> when (addCardPaymentIntentUseCase(
                purchaseIntentSessionId,
                paymentProvider.value,
                cardParams,
                stripeAccountId
            )) {
                AddCardPaymentIntentResult.Approved -> AddCardUseCaseResult.Success
                AddCardPaymentIntentResult.Cancelled -> AddCardUseCaseResult.Cancelled
                AddCardPaymentIntentResult.Failed -> AddCardUseCaseResult.Failure
                AddCardPaymentIntentResult.Unknown -> AddCardUseCaseResult.Error
            }

            is PaymentProvider.Token -> {
                when (addCardTokenUseCase(
                    purchaseIntentSessionId,
                    paymentProvider.value,
                    cardParams,
                    stripeAccountId
                )) {
                    AddCardTokenResult.Cancelled -> AddCardUseCaseResult.Cancelled
                    AddCardTokenResult.Failure -> AddCardUseCaseResult.Failure
                    AddCardTokenResult.Unknown -> AddCardUseCaseResult.Pending
                    AddCardTokenResult.Success -> AddCardUseCaseResult.Success
                    AddCardTokenResult.Error -> AddCardUseCaseResult.Error
                }
            }

        }
}
