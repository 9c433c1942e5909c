/*
 * Defines confirming a purchase from a Google Pay PaymentData JSON for a session, with a Success,
 * Failure or Pending result.
 */
package checkout5

interface ConfirmPurchaseGPayTokenUseCase {

    sealed class ConfirmPurchaseGPayTokenResult {
        data object Success : ConfirmPurchaseGPayTokenResult()
        data object Failure : ConfirmPurchaseGPayTokenResult()
        data object Pending : ConfirmPurchaseGPayTokenResult()
    }

    suspend fun invoke(
        sessionId: String,
        paymentDataJson: String,
        isEstimatedPrice: Boolean,
    ): ConfirmPurchaseGPayTokenResult
}
