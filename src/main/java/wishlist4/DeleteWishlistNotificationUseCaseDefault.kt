/*
 * Deletes a product notification through the pin repository and translates its Success or Failure
 * into Removed or Failed, with no retry or extra handling here.
 */
package wishlist4

import app.gallerix.PinToWishListRepository
import app.gallerix.PinToWishListResult as RepositoryResult

class DeleteWishlistNotificationUseCaseDefault(private val repository: PinToWishListRepository) : DeleteWishlistNotificationUseCase {
    override suspend fun invoke(productId: String, sku: String): DeleteWishlistNotificationUseCase.Result {
        // As a returned expression, this when compiles only because Success and Failure cover
        // every repository result.
        return when (repository.deleteNotification(productId, sku)) {
            RepositoryResult.Success -> DeleteWishlistNotificationUseCase.Result.Removed
            RepositoryResult.Failure -> DeleteWishlistNotificationUseCase.Result.Failed
        }
    }
}
