/*
 * Confirms a Google Pay purchase in three steps: parse the JSON into a payment method, attach it
 * to the checkout order, then confirm the purchase. Each step can end the flow early with Failure.
 * The purchase is confirmed only after the attach reports Succeeded. Malformed JSON is caught and
 * also becomes Failure.
 */
package checkout5

import app.payment.ActionState
import app.payment.PaymentMethodCreator
import app.payment.PaymentMethodRepository
import app.payment.Pending
import app.payment.PaymentResult
import app.payment.Succeeded

import org.json.JSONException
import org.json.JSONObject

class ConfirmPurchaseGPayIntentUseCaseDefault(
    private val stripeRepository: PaymentMethodCreator,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val confirmPurchaseUseCase: ConfirmPurchaseUseCase
) : ConfirmPurchaseGPayIntentUseCase {

    override suspend fun invoke(
        sessionId: String,
        gPayJson: String,
        isEstimatedPrice: Boolean
    ): ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult {
        try {
            // JSONObject throws JSONException on malformed input, and the catch below turns that
            // into Failure.
            val paymentMethod = when (val result =
                stripeRepository.parsePaymentMethod(JSONObject(gPayJson))
            ) {
                is PaymentMethodCreator.PaymentMethodResult.PaymentMethodSuccess -> result
                PaymentMethodCreator.PaymentMethodResult.PaymentMethodFailure -> return ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Failure
            }

            // On this path the order gets the payment method id, card type and last four digits,
            // and the token is left null.
            val paymentResult = paymentMethodRepository.addPayment(
                checkoutOrderId = sessionId,
                actionState = ActionState.ActionCompleted,
                cardType = paymentMethod.cardType,
                last4Digits = paymentMethod.last4Digits,
                token = null,
                paymentMethodId = paymentMethod.paymentMethodId
            )

            when (paymentResult) {
                is PaymentResult.Cancelled -> {
                    return ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Failure
                }

                is PaymentResult.Failed -> {
                    return ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Failure
                }

                is Pending -> {
                    // A pending attach still counts as Failure here. A pending purchase
                    // confirmation, by contrast, maps to Pending.
                    return ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Failure
                }

                is Succeeded -> {}
            }

            // Reached only after a Succeeded attach. Each purchase result maps one to one onto the
            // matching result of this use case.
            return when (confirmPurchaseUseCase.invoke(isEstimatedPrice, sessionId)) {
                is ConfirmPurchaseUseCase.PurchaseResult.Failure -> ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Failure
                is ConfirmPurchaseUseCase.PurchaseResult.Pending -> ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Pending
                is ConfirmPurchaseUseCase.PurchaseResult.Success -> ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Success
            }
        } catch (
            e: JSONException
        ) {
            // Only JSON errors are caught here. Other exceptions from the repositories or the
            // purchase use case propagate to the caller.
            return ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Failure
        }
    }
}
