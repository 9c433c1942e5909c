/*
 * Contract mapping an order UUID to one of four authentication outcomes; invoke suspends, so
 * callers need a coroutine.
 */
package app.purchase

/**
 * Returns the authentication state of a purchase session.
 */
interface GetPurchaseAuthenticationStateUseCase {
	sealed class PurchaseAuthenticationState {
		object Authenticated : PurchaseAuthenticationState()
		object Unauthenticated : PurchaseAuthenticationState()
		object AuthenticationFailed : PurchaseAuthenticationState()
		object AuthenticationPending : PurchaseAuthenticationState()
	}

	suspend operator fun invoke(
		orderUuid: String
	): PurchaseAuthenticationState
}
