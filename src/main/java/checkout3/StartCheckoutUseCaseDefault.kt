/*
 * Starts checkout by updating the cart item's quantity through the repository, then turns the
 * repository's CheckoutResult into a StartCheckoutResult, with one case for each outcome.
 */
package checkout3

import checkout4.CheckoutRepository
import checkout4.CheckoutResult

class StartCheckoutUseCaseDefault constructor(
    private val repository: CheckoutRepository
) : StartCheckoutUseCase {
    override suspend operator fun invoke(
        cartItemId: String,
        quantity: Int
    ): StartCheckoutResult =
        when (val result = repository.updateCartItem(cartItemId, quantity)) {
            is CheckoutResult.Success -> {
                // Only success carries data: the checkout URL and the possibly null cart screen
                // data pass through unchanged.
                StartCheckoutResult.StartCheckoutSuccess(
                    checkoutUrl = result.checkoutUrl,
                    cardScreenData = result.cardScreenData
                )
            }
            CheckoutResult.Declined -> StartCheckoutResult.StartCheckoutLoading
            CheckoutResult.Unavailable -> StartCheckoutResult.StartCheckoutRedirect
            CheckoutResult.Error -> StartCheckoutResult.StartCheckoutFailure
        }
}
