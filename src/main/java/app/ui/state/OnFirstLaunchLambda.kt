/*
 * Picks the first-launch path. If products are already present and the empty state is ShowLoading,
 * it refreshes the content with -1 in a new coroutine. Otherwise it loads the first page with an
 * idle button state.
 */
package app.ui.state

import app.util.AppHelpers
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import kotlinx.coroutines.launch

class OnFirstLaunchLambda(
        private val viewModel: WishlistViewModel
) {
    suspend operator fun invoke() {
        if (viewModel.uiState.value.products.isNotEmpty() &&
                viewModel.uiState.value.emptyState is ViewEffect.ShowLoading) {
            AppHelpers.getViewModelScope(viewModel).launch(viewModel.scope) {
                refreshWishlistContent(viewModel, -1)
            }
        } else {
            viewModel.loadFirstWishlistPage(ButtonState.Idle)
        }
    }
}
