/*
 * Stores a new list of active filters and resets nextPage to 1. It then reloads the first wishlist
 * page with a disabled button state.
 */
package app.ui.state

import app.filters2.AdvancedFilters
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

class OnFiltersResultAppliedLambda(
        private val viewModel: WishlistViewModel,
        private val filters: List<AdvancedFilters>
) {
    suspend operator fun invoke() {
        viewModel._uiState.value =
                viewModel.uiState.value.copy(
                        nextPage = 1,
                        activeFilters = filters
                )

        viewModel.loadFirstWishlistPage(ButtonState.Disabled)
    }
}
