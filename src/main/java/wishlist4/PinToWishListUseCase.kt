/*
 * Contract for toggling a product's wishlist pin from its current state.
 */
package wishlist4

interface PinToWishListUseCase {
    suspend fun invoke(isPinned: Boolean, productId: String): PinToWishListResult
}
