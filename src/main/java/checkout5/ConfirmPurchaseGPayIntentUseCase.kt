/*
 * Defines confirming a purchase from a Google Pay payment-method JSON for a session, with a
 * Success, Failure or Pending result.
 */
package checkout5

interface ConfirmPurchaseGPayIntentUseCase {

    sealed class ConfirmPurchaseGPayIntentResult {
        data object Success : ConfirmPurchaseGPayIntentResult()
        data object Failure : ConfirmPurchaseGPayIntentResult()
        data object Pending : ConfirmPurchaseGPayIntentResult()
    }

    suspend fun invoke(
        sessionId: String,
        gPayJson: String,
        isEstimatedPrice: Boolean
    ): ConfirmPurchaseGPayIntentResult
}
