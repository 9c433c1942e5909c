/*
 * Suspending pin and unpin of a product slug, each returning PinResult.
 */
package app.feed2

interface PinToWishListRepository {
    suspend fun pin(productSlug: String): PinResult

    suspend fun unPin(productSlug: String): PinResult
}
