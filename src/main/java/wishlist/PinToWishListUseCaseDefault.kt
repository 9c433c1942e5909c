package wishlist

import app.wishlist6.PinResult
import app.wishlist6.PinToWishListRepository

class PinToWishListUseCaseDefault(private val repository: PinToWishListRepository) : PinToWishListUseCase {

    /** isPinned is the product's state before the click: a saved product is taken out. */
    override suspend fun pinToWishList(isPinned: Boolean, slug: String): PinResult =
        if (isPinned) repository.unPin(slug) else repository.pin(slug)
}
