/*
 * Pins or unpins a product by slug, reporting only success or failure.
 */
package app.wishlist6

interface PinToWishListRepository {
  suspend fun pin(productSlug: String): PinResult
  suspend fun unPin(productSlug: String): PinResult
}
