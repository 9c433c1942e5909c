/*
 * Clears every active filter from the wishlist UI state, then reloads the first wishlist page with
 * a disabled button state.
 */
package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

class ClearAllFiltersLambda(private val viewModel: WishlistViewModel) {
    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(activeFilters = emptyList())
        viewModel.loadFirstWishlistPage(ButtonState.Disabled)
    }
}
