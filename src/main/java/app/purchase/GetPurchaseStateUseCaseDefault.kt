/*
 * Fetches an order's purchase state and maps pending to NotStarted, failed to Cancelled, and
 * success to Success with its analytics.
 */
package app.purchase

import app.checkout.purchase.PurchaseStatusRepository

class GetPurchaseStateUseCaseDefault(
	private val repositoryPurchase: PurchaseStatusRepository
) : GetPurchaseStateUseCase {
	override suspend operator fun invoke(
		orderUuid: String
	): GetPurchaseStateUseCase.PurchaseState = when (val status = repositoryPurchase.fetchPurchaseState(orderUuid)) {
		PurchaseStatusRepository.PurchaseAnalyticsResult.PendingResult ->
			GetPurchaseStateUseCase.PurchaseState.NotStarted

		PurchaseStatusRepository.PurchaseAnalyticsResult.FailedResult ->
			GetPurchaseStateUseCase.PurchaseState.Cancelled

		is PurchaseStatusRepository.PurchaseAnalyticsResult.Success ->
			GetPurchaseStateUseCase.PurchaseState.Success(
				PurchaseAnalyticsResult(
					status.analytics.purchaseIntentSessionId,
					status.analytics.orderState,
				)
			)
	}
}
