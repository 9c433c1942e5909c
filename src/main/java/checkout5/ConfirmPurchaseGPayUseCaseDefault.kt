package checkout5

import app.checkout.items.CheckoutItem

/**
 * Routes a Google Pay purchase to the intent or token confirmation use case, chosen by the
 * provider's type.
 */
class ConfirmPurchaseGPayUseCaseDefault(
    val confirmPurchaseGPayTokenUseCase: ConfirmPurchaseGPayTokenUseCase,
    val confirmPurchaseGPayIntentUseCase: ConfirmPurchaseGPayIntentUseCase,
) :
    PurchaseSubmitter {
    override suspend fun submit(
        paymentProvider: CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod2.PaymentProvider?,
        sessionId: String,
        delivery: String?,
        isAsap: Boolean
    ): PurchaseSubmitter.SubmitResult {
        // Both paths get the same session id, ASAP flag and delivery window; only the confirmation
        // call differs.
        when(paymentProvider) {

            is CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod2.PaymentProvider.IntentProvider -> {
                val intentResponse = confirmPurchaseGPayIntentUseCase.confirmIntent(
                    sessionId = sessionId,
                    isAsap = isAsap,
                    deliveryWindow = delivery,
                )
                // Each confirmation result maps one-to-one onto the submit result of the same
                // name.
                return when (intentResponse) {
                    ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Success -> PurchaseSubmitter.SubmitResult.Success
                    ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Failure -> PurchaseSubmitter.SubmitResult.Failure
                    ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Pending -> PurchaseSubmitter.SubmitResult.Pending

                }
            }

            is CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod2.PaymentProvider.TokenProvider -> {
                val response = confirmPurchaseGPayTokenUseCase.confirmToken(
                    sessionId = sessionId,
                    isAsap = isAsap,
                    deliveryWindow = delivery,
                )
                return when (response) {
                    ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Success -> PurchaseSubmitter.SubmitResult.Success
                    ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Failure -> PurchaseSubmitter.SubmitResult.Failure
                    ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Pending -> PurchaseSubmitter.SubmitResult.Pending
                }
            }

            // With no provider there is nothing to confirm, so submission fails without calling
            // either use case.
            null -> {
                return PurchaseSubmitter.SubmitResult.Failure
            }
        }
    }
}
