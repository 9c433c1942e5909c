/*
 * Requests a checkout order ID from the repository and translates the repository's result into
 * this use case's own result type, with one branch per repository outcome.
 */
package purchase

import app.checkout3.CheckoutRepository

class GetCheckoutOrderIdUseCaseDefault(
    private val repository: CheckoutRepository,
) : GetCheckoutOrderIdUseCase {
    override suspend fun getCheckoutOrderId(
        linkId: String,
        selectedRawSize: String,
        purchaseIntentSessionID: String,
        paymentType: String?,
    ): GetCheckoutOrderIdUseCase.CheckoutOrderIdResult {
        return when (
            val result = repository.getCheckoutOrderId(
                buyOptionId = linkId,
                rawSize = selectedRawSize,
                purchaseIntentSessionId = purchaseIntentSessionID,
                paymentType = paymentType,
            )
        ) {
            // A network error becomes Unavailable while a server error becomes Failed, so callers
            // can still tell the two cases apart.
            CheckoutRepository.CheckoutOrderIdResult.NetworkError -> GetCheckoutOrderIdUseCase.CheckoutOrderIdResult.Unavailable
            CheckoutRepository.CheckoutOrderIdResult.ServerError -> GetCheckoutOrderIdUseCase.CheckoutOrderIdResult.Failed
            is CheckoutRepository.CheckoutOrderIdResult.Success -> GetCheckoutOrderIdUseCase.CheckoutOrderIdResult.Success(
                result.checkoutOrderId
            )
        }
    }
}
