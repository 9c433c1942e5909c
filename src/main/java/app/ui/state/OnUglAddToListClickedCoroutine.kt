/*
 * Notifies the tracker, then emits a ShowSaveUglSheet event for the given product id and photo
 * slug.
 */
package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

suspend fun onUglAddToListClicked(viewModel: WishlistViewModel, productId: String, photoSlug: String) {
    viewModel.wishListTracker.onWishlistOpened()
    viewModel._events.emit(UiEvent.ShowSaveUglSheet(productId, photoSlug))
}
