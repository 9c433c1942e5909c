/*
 * Reloads the first wishlist page, passing ButtonState.Disabled, as the refresh handler does.
 */
package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

suspend fun onSortFragmentResult(viewModel: WishlistViewModel) {
    viewModel.loadFirstWishlistPage(ButtonState.Disabled)
}
