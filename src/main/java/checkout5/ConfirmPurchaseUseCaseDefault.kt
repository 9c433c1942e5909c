/*
 * Places an order through PurchaseService and translates its status into the use case's own
 * result. Approved becomes Success and Declined becomes Failure.
 */
package checkout5

import checkout6.PurchaseService

class ConfirmPurchaseUseCaseDefault(private val repository: PurchaseService) :
    ConfirmPurchaseUseCase {
    override suspend operator fun invoke(
        isAsap: Boolean,
        sessionId: String
    ): ConfirmPurchaseUseCase.PurchaseResult {
        // Both arguments go straight to placeOrder; nothing is checked here first.
        val result = repository.placeOrder(isAsap, sessionId)
        return when (result) {
            PurchaseService.PurchaseStatus.Pending -> ConfirmPurchaseUseCase.PurchaseResult.Pending
            PurchaseService.PurchaseStatus.Approved -> ConfirmPurchaseUseCase.PurchaseResult.Success
            PurchaseService.PurchaseStatus.Declined -> ConfirmPurchaseUseCase.PurchaseResult.Failure
        }
    }
}
