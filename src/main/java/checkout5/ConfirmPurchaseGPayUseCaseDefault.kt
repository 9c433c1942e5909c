/*
 * Confirms a Google Pay purchase by choosing one of two injected confirmation use cases from the
 * payment provider's type, then folding that use case's three results into the shared
 * ConfirmPurchaseGPayUseCase.Result. A null provider returns at once and neither use case is
 * called.
 */
package checkout5

import app.checkout.items.CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod.PaymentProvider
import usecase.ConfirmPurchaseGPayUseCase

class ConfirmPurchaseGPayUseCaseDefault(
    val confirmPurchaseGPayTokenUseCase: ConfirmPurchaseGPayTokenUseCase,
    val confirmPurchaseGPayIntentUseCase: ConfirmPurchaseGPayIntentUseCase,
) : ConfirmPurchaseGPayUseCase {
    override suspend fun invoke(
        paymentProviderId: PaymentProvider?,
        checkoutOrderId: String,
        googlePayToken: String,
        isNative3DsGatewayEnabled: Boolean
    ): ConfirmPurchaseGPayUseCase.Result {
        // Both paths get the same order id, Google Pay data and flag; only the confirmation call
        // differs. A pending confirmation is a purchase call that could not reach the server.
        when (paymentProviderId) {

            is PaymentProvider.Intent -> {
                val intentResponse = confirmPurchaseGPayIntentUseCase.invoke(checkoutOrderId, googlePayToken, isNative3DsGatewayEnabled)
                // This when has no else, so its result type must be sealed or an enum, and adding
                // a new result will not compile until it gets a mapping here.
                return when (intentResponse) {
                    ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Success -> ConfirmPurchaseGPayUseCase.Result.Success
                    ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Failure -> ConfirmPurchaseGPayUseCase.Result.ServerError
                    ConfirmPurchaseGPayIntentUseCase.ConfirmPurchaseGPayIntentResult.Pending -> ConfirmPurchaseGPayUseCase.Result.NoInternet
                }
            }

            is PaymentProvider.Token -> {
                // The token branch mirrors the intent branch exactly, so the caller gets the same
                // Result for the same outcome whichever provider handled it.
                val response = confirmPurchaseGPayTokenUseCase.invoke(checkoutOrderId, googlePayToken, isNative3DsGatewayEnabled)
                return when (response) {
                    ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Success -> ConfirmPurchaseGPayUseCase.Result.Success
                    ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Failure -> ConfirmPurchaseGPayUseCase.Result.ServerError
                    ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Pending -> ConfirmPurchaseGPayUseCase.Result.NoInternet
                }
            }

            // With no provider there is no confirmation call, and the caller receives ServerError,
            // the same value a failed confirmation gives.
            null -> {
                return ConfirmPurchaseGPayUseCase.Result.ServerError
            }
        }
    }
}
