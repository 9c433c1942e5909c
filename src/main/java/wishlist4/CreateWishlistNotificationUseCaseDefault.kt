/*
 * Creates a product notification by delegating to the pin repository and translating its Success
 * or Failure into Added or Failed, with no retry or extra handling here.
 */
package wishlist4

import app.gallerix.PinToWishListRepository
import app.gallerix.PinToWishListResult as RepositoryResult

class CreateWishlistNotificationUseCaseDefault(private val repository: PinToWishListRepository) : CreateWishlistNotificationUseCase {
    override suspend fun invoke(productId: String, sku: String): CreateWishlistNotificationUseCase.Result {
        // As a returned expression, this when compiles only because Success and Failure cover
        // every repository result.
        return when (repository.createNotification(productId, sku)) {
            RepositoryResult.Success -> CreateWishlistNotificationUseCase.Result.Added
            RepositoryResult.Failure -> CreateWishlistNotificationUseCase.Result.Failed
        }
    }
}
