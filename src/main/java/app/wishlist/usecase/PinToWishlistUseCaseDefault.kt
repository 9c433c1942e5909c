/*
 * Picks pin or unpin on the repository and maps its Placeholder result to a ViewState.
 */
package app.wishlist.usecase

import jaldenix.PinToWishlistRepository
import state.ViewState
import ui.placeholder.Placeholder

class PinToWishlistUseCaseDefault(private val repository: PinToWishlistRepository) :
    PinToWishlistUseCase {

    override suspend fun pin(isPinned: Boolean, id: String?): ViewState {
        // True isPinned unpins; a null id becomes empty.
        val resultState = if (isPinned) repository.unpin(id.orEmpty()) else repository.pin(id.orEmpty())

        // No else branch, so this expression must be exhaustive.
        return when (resultState) {
            Placeholder.Blank -> ViewState.Empty
            Placeholder.Absent -> ViewState.Error
        }
    }
}
