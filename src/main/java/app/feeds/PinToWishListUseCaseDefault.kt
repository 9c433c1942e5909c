/*
 * Calls the repository's pin when shouldPin is true and unPin otherwise, with the same id, then
 * maps the repository's success or failure onto the use case's Pinned or Unpinned result.
 */
package app.feeds

import app.feed2.PinToWishListRepository

class PinToWishListUseCaseDefault(private val repository: PinToWishListRepository) :
    PinToWishListUseCase {
    override suspend fun pin(shouldPin: Boolean, id: String): PinToWishListUseCase.PinResult =
        when (if (shouldPin) repository.pin(id) else repository.unPin(id)) {
            app.feed2.PinResult.PinSuccess -> PinToWishListUseCase.PinResult.Pinned
            app.feed2.PinResult.PinFailure -> PinToWishListUseCase.PinResult.Unpinned
        }
}
