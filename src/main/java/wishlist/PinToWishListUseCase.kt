package wishlist

import app.wishlist6.PinResult

/** Saves a product in the user's wishlist, or takes it out when it is saved already. */
interface PinToWishListUseCase {
    suspend fun pinToWishList(isPinned: Boolean, slug: String): PinResult
}
