package checkout5

import checkout6.PurchaseService
import enums.HashHelper

/**
 * Maps each order-details result from the repository onto a PaymentOutcome for the caller.
 */
class PurchaseStateUseCaseDefault(private val repository: PurchaseService) : PaymentOutcomeUseCase {

    override suspend fun invoke(orderId: String): PaymentOutcome {
        // Used as an expression with no else branch, so adding a new result type stops compilation
        // until it is mapped here.
        return when (val res = repository.getOrderDetails(orderId)) {
            PurchaseService.PurchaseError.Timeout -> PaymentOutcome.Cancelled
            PurchaseService.PurchaseError.Retry -> PaymentOutcome.Declined
            is PurchaseService.PurchaseError.PurchaseFailure.AuthenticationRequired -> PaymentOutcome.AuthenticationRequired(res.url3DSecureChallenge)
            PurchaseService.PurchaseError.PurchaseFailure.Cancelled -> PaymentOutcome.Error
            is PurchaseService.PurchaseError.PurchaseFailure.Expired -> PaymentOutcome.Pending
            is PurchaseService.PurchaseError.PurchaseFailure.RequestError -> findRequestError(res.code)
            PurchaseService.PurchaseError.PurchaseFailure.Rejected -> PaymentOutcome.Approved
            PurchaseService.PurchaseError.PurchaseFailure.Unknown -> PaymentOutcome.Timeout
        }
    }

    /**
     * Only ordinals 0 and 1 are mapped; any other code throws NoWhenBranchMatchedException out of
     * invoke.
     */
    private fun findRequestError(code: Int) = when (HashHelper.ordinal(code)) {
        0 -> PaymentOutcome.Processing
        1 -> PaymentOutcome.Rejected
        else -> throw NoWhenBranchMatchedException()
    }

}
