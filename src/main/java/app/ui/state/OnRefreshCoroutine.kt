/*
 * Reloads the first wishlist page, passing ButtonState.Disabled.
 */
package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

suspend fun onRefresh(viewModel: WishlistViewModel) {
    viewModel.loadFirstWishlistPage(ButtonState.Disabled)
}
