package app.purchase

/**
 * Returns the overall state of a purchase session.
 */
interface GetPurchaseStateUseCase {
	sealed class PurchaseState {
		object NotStarted : PurchaseState()
		object Cancelled : PurchaseState()
		/**
		 * Only the success state carries analytics; the other two carry no data.
		 */
		data class Success(val analytics: PurchaseAnalyticsResult) : PurchaseState()
	}

	suspend operator fun invoke(
		orderUuid: String
	): PurchaseState
}
