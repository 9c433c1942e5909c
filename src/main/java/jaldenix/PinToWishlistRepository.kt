/*
 * Suspending calls that pin or unpin a product by id, each returning a Placeholder.
 */
package jaldenix

import ui.placeholder.Placeholder

interface PinToWishlistRepository {
    suspend fun pin(productId: String): Placeholder
    suspend fun unpin(productId: String): Placeholder
}
