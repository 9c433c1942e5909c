/*
 * Contract for creating a product notification, reduced to two outcomes.
 */
package wishlist4

interface CreateWishlistNotificationUseCase {
    suspend fun invoke(productId: String, sku: String): Result

    sealed class Result {
        object Added : Result()
        object Failed : Result()
    }
}
