/*
 * Emits an OpenProduct event carrying the item's slug, then reports the item to the wishlist
 * tracker.
 */
package app.ui.state

import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import wishlist.WishlistUiEntry.WishlistUiItem

suspend fun onOpenProduct(viewModel: WishlistViewModel, product: WishlistUiItem) {
    viewModel._events.emit(UiEvent.OpenProduct(product.slug))
    viewModel.wishListTracker.onItemSavedForLater(product)
}
