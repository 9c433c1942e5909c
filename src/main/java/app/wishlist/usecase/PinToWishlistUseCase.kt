/*
 * Suspending contract to pin or unpin an id, returning Any.
 */
package app.wishlist.usecase

interface PinToWishlistUseCase {

    suspend fun pin(isPinned: Boolean, id: String?): Any
}
