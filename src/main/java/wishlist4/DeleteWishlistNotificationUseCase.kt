/*
 * Contract for deleting a product notification, reduced to two outcomes.
 */
package wishlist4

interface DeleteWishlistNotificationUseCase {
    suspend fun invoke(productId: String, sku: String): Result

    sealed class Result {
        object Removed : Result()
        object Failed : Result()
    }
}
