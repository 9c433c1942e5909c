package gallerix

import app.wishlist3.PinResult
import app.wishlist4.PinToWishListRepository
import result.FetchResult

/**
 * Maps the repository's PinResult to a FetchResult; a null id is passed on as an empty
 * slug.
 */
class PinToWishListUseCaseDefault(
        private val repository: PinToWishListRepository
) : PinToWishListUseCase {

    override suspend operator fun invoke(isPinning: Boolean, id: String?): FetchResult {
        val result = if (isPinning) {
            repository.unPin(id.orEmpty())
        } else {
            repository.pin(id.orEmpty())
        }
        // A when used as an expression must be exhaustive, so Pinned and Unpinned are the only
        // PinResult cases.
        return when (result) {
            PinResult.Pinned -> FetchResult.Failure
            PinResult.Unpinned -> FetchResult.Success
        }
    }

}
