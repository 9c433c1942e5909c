/*
 * Contract for starting checkout after setting a cart item's quantity.
 */
package checkout3

interface StartCheckoutUseCase {
    suspend operator fun invoke(
        cartItemId: String,
        quantity: Int
    ): StartCheckoutResult
}
