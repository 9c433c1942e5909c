/*
 * Toggles a product's wishlist pin. The caller's current state chooses the repository call, and
 * the repository's Success or Failure is mapped to the two-state result.
 */
package wishlist4

import app.gallerix.PinToWishListRepository
import app.gallerix.PinToWishListResult as RepositoryResult

class PinToWishListUseCaseDefault(
    private val repository: PinToWishListRepository,
) : PinToWishListUseCase {
    override suspend fun invoke(isPinned: Boolean, productId: String): PinToWishListResult {
        // isPinned is the state before the toggle, so true unpins and false pins.
        val result = if (isPinned) repository.unPin(productId) else repository.pin(productId)
        return when (result) {
            RepositoryResult.Success -> PinToWishListResult.Pinned
            RepositoryResult.Failure -> PinToWishListResult.NotPinned
        }
    }
}
