/*
 * Adds a card by first asking the creator for a card token from the card details and public key.
 * The token is then saved against the checkout order through the repository. Token outcomes and
 * save outcomes are mapped separately onto the use case's result type.
 */
package checkout2

import com.stripe.android.model.CardParams
import app.payment.ActionState
import app.payment.Pending
import app.payment.PaymentMethodCreator
import app.payment.PaymentMethodRepository
import app.payment.PaymentResult
import app.payment.Succeeded

class AddCardTokenUseCaseDefault(
        private val stripeRepository: PaymentMethodCreator,
        private val paymentMethodRepository: PaymentMethodRepository
) : AddCardTokenUseCase {

    override suspend fun invoke(userSlug: String, clientSecret: String, cardParams: CardParams, publicKey: String): AddCardTokenUseCase.AddCardTokenResult {
        return when (val result = stripeRepository.createToken(cardParams, publicKey)) {
            // Token creation failure returns Failure straight away, and nothing is saved.
            PaymentMethodCreator.TokenResult.TokenFailure -> {
                AddCardTokenUseCase.AddCardTokenResult.Failure
            }
            // A cancelled tokenisation returns Cancelled, and nothing is saved.
            PaymentMethodCreator.TokenResult.TokenCancelled -> {
                AddCardTokenUseCase.AddCardTokenResult.Cancelled
            }
            is PaymentMethodCreator.TokenResult.TokenSuccess -> {
                // This mirrors the payment-method flow, but it sends the token id with
                // paymentMethodId set to null. The user slug again serves as the checkout order
                // id.
                when (paymentMethodRepository.addPayment(
                    checkoutOrderId = userSlug,
                    actionState = ActionState.ActionRequired,
                    cardType = result.cardType,
                    last4Digits = result.last4Digits,
                    token = result.tokenId,
                    paymentMethodId = null
                )) {
                    is Succeeded -> {
                        AddCardTokenUseCase.AddCardTokenResult.Success
                    }
                    is Pending -> {
                        // A Pending save has no settled outcome, so it maps to Unknown.
                        AddCardTokenUseCase.AddCardTokenResult.Unknown
                    }
                    // A save cancelled at the repository maps to Error. Only a cancelled
                    // tokenisation yields Cancelled.
                    PaymentResult.Cancelled -> {
                        AddCardTokenUseCase.AddCardTokenResult.Error
                    }
                    PaymentResult.Failed -> {
                        AddCardTokenUseCase.AddCardTokenResult.Failure
                    }

                }
            }
        }
    }
}
