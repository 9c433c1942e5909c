/*
 * Pins or unpins a product, by slug, on the user's wish list.
 */
package app.wishlist4

import app.wishlist3.PinResult

interface PinToWishListRepository {
    suspend fun pin(productSlug: String): PinResult
    suspend fun unPin(productSlug: String): PinResult
}
