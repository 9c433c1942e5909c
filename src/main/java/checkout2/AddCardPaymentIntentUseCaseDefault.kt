/*
 * Adds a card in two steps. The creator first turns the card details and public key into a payment
 * method. The repository then saves that method against the checkout order. Each outcome from
 * either step is mapped onto the use case's own result type.
 */
package checkout2

import com.stripe.android.model.CardParams
import app.payment.ActionState
import app.payment.Pending
import app.payment.PaymentMethodCreator
import app.payment.PaymentMethodRepository
import app.payment.PaymentResult
import app.payment.Succeeded

class AddCardPaymentIntentUseCaseDefault(
    private val stripeRepository: PaymentMethodCreator,
    private val paymentMethodRepository: PaymentMethodRepository
) :
    AddCardPaymentIntentUseCase {

    override suspend fun invoke(
        userSlug: String,
        clientSecret: String,
        cardParams: CardParams,
        publicKey: String
    ): AddCardPaymentIntentUseCase.AddCardPaymentIntentResult {
        return when (val result = stripeRepository.createPaymentMethod(cardParams, publicKey)) {
            // If the payment method cannot be created, the result is Cancelled, not Failed, and
            // the repository is never called.
            PaymentMethodCreator.PaymentMethodResult.PaymentMethodFailure -> {
                AddCardPaymentIntentUseCase.AddCardPaymentIntentResult.Cancelled
            }
            is PaymentMethodCreator.PaymentMethodResult.PaymentMethodSuccess -> {
                // The user slug is passed as the checkout order id. Only the payment method id
                // identifies the card, with the token set to null, and the action state is always
                // ActionRequired.
                when (paymentMethodRepository.addPayment(
                    checkoutOrderId = userSlug,
                    actionState = ActionState.ActionRequired,
                    cardType = result.cardType,
                    last4Digits = result.last4Digits,
                    token = null,
                    paymentMethodId = result.paymentMethodId
                )) {
                    is Succeeded -> {
                        // Only a Succeeded save counts as Approved.
                        AddCardPaymentIntentUseCase.AddCardPaymentIntentResult.Approved
                    }
                    is Pending -> {
                        // A Pending save has no final outcome yet, so it maps to Unknown.
                        AddCardPaymentIntentUseCase.AddCardPaymentIntentResult.Unknown
                    }
                    // Cancelled and Failed saves map to the matching use case results. The when
                    // must cover every PaymentResult case to compile as an expression.
                    PaymentResult.Cancelled -> {
                        AddCardPaymentIntentUseCase.AddCardPaymentIntentResult.Cancelled
                    }
                    PaymentResult.Failed -> {
                        AddCardPaymentIntentUseCase.AddCardPaymentIntentResult.Failed
                    }

                }
            }
        }
    }
}
