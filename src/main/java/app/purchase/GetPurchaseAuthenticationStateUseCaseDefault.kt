/*
 * Fetches an order's status from the purchase status repository and maps each status to exactly
 * one authentication state.
 */
package app.purchase

import app.checkout.purchase.PurchaseFailed
import app.checkout.purchase.PurchaseStatusRepository
import app.checkout.purchase.PurchaseSuccess

class GetPurchaseAuthenticationStateUseCaseDefault(
	private val repositoryPurchase: PurchaseStatusRepository
) : GetPurchaseAuthenticationStateUseCase {
	/**
	 * The when has no else branch, so these four cases cover every status the repository returns;
	 * a new status breaks compilation until it gets a branch.
	 */
	override suspend operator fun invoke(
		orderUuid: String
	): GetPurchaseAuthenticationStateUseCase.PurchaseAuthenticationState =
		when (repositoryPurchase.fetchPurchaseStatus(orderUuid)) {
			PurchaseStatusRepository.PurchaseStatus.ConfirmedStatus ->
				GetPurchaseAuthenticationStateUseCase.PurchaseAuthenticationState.Authenticated

			PurchaseStatusRepository.PurchaseStatus.RejectedStatus ->
				GetPurchaseAuthenticationStateUseCase.PurchaseAuthenticationState.Unauthenticated

			is PurchaseFailed ->
				GetPurchaseAuthenticationStateUseCase.PurchaseAuthenticationState.AuthenticationFailed

			is PurchaseSuccess ->
				GetPurchaseAuthenticationStateUseCase.PurchaseAuthenticationState.AuthenticationPending
		}
}
