/*
 * Pin, unpin and size-notification operations on a product, each reduced to Success or Failure.
 * Callers pass only product data, never the user.
 */
package app.gallerix

interface PinToWishListRepository {
    suspend fun deleteNotification(productSlug: String, sizeTag: String): PinToWishListResult

    suspend fun createNotification(productSlug: String, sizeTag: String): PinToWishListResult

    suspend fun unPin(productSlug: String): PinToWishListResult

    suspend fun pin(productSlug: String): PinToWishListResult
}
