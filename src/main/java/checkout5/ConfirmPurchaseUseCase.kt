/*
 * Declares purchase confirmation: an ASAP flag and session id go in, and one of three outcomes
 * comes back.
 */
package checkout5

interface ConfirmPurchaseUseCase {
    sealed class PurchaseResult {
        object Success : PurchaseResult()
        object Failure : PurchaseResult()
        object Pending : PurchaseResult()
    }

    suspend operator fun invoke(isAsap: Boolean, sessionId: String): PurchaseResult
}
