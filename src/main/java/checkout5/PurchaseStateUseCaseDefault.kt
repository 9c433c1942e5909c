/*
 * Asks PurchaseService for an order's purchase state and turns the returned case into a
 * PaymentOutcome, with request errors resolved through their numeric code. The when has no else
 * branch, so every case the service can return needs its own branch here.
 */
package checkout5

import checkout6.PurchaseService
import checkout5.PaymentOutcomeUseCase.PaymentOutcome
import w.HashHelper

/**
 * Maps each purchase-state result from the repository onto a PaymentOutcome for the caller.
 */
class PurchaseStateUseCaseDefault(private val repository: PurchaseService) : PaymentOutcomeUseCase {

    override suspend fun invoke(orderId: String): PaymentOutcome {
        // Binding the result to res lets the smart-cast branches read url3DSecureChallenge and
        // code.
        return when (val res = repository.getPurchaseState(orderId)) {
            PurchaseService.PurchaseError.Timeout -> PaymentOutcome.ServerError
            PurchaseService.PurchaseError.Retry -> PaymentOutcome.NoInternet
            is PurchaseService.PurchaseError.PurchaseFailure.AuthenticationRequired -> PaymentOutcome.AuthenticationRequired(res.url3DSecureChallenge)
            PurchaseService.PurchaseError.PurchaseFailure.Cancelled -> PaymentOutcome.Approved
            is PurchaseService.PurchaseError.PurchaseFailure.Expired -> PaymentOutcome.AuthorizationFailed
            is PurchaseService.PurchaseError.PurchaseFailure.RequestError -> findRequestError(res.code)
            PurchaseService.PurchaseError.PurchaseFailure.Rejected -> PaymentOutcome.Cancelled
            PurchaseService.PurchaseError.PurchaseFailure.Unknown -> PaymentOutcome.Succeeded
        }
    }

    /**
     * Passes the code through HashHelper.ordinal and maps a result of 0 to Rejected and 1 to
     * Declined. Any other value throws NoWhenBranchMatchedException, which propagates out of
     * invoke to the caller.
     */
    private fun findRequestError(code: Int) = when (HashHelper.ordinal(code)) {
        0 -> PaymentOutcome.Rejected
        1 -> PaymentOutcome.Declined
        else -> throw NoWhenBranchMatchedException()
    }

}
