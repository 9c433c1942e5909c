/*
 * Reports to the tracker, then emits a ShowSaveUglSheet event with the item's product id and
 * image.
 */
package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import wishlist.WishlistUiEntry.WishlistUiItem

suspend fun onPinLongClick(viewModel: WishlistViewModel, wishListItem: WishlistUiItem) {
    viewModel.wishListTracker.onDismissed()
    viewModel._events.emit(UiEvent.ShowSaveUglSheet(wishListItem.productId, wishListItem.image))
}
