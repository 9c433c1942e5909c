/*
 * Toggles an item's pin state optimistically: the matching entry's isPinned flips and clicks are
 * blocked before the use case runs. An Empty result counts as accepted and triggers analytics, a
 * toast for a new pin, and a full refresh that unblocks clicks. An Error result restores the
 * earlier list.
 */
package app.ui.state

import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import kotlinx.coroutines.launch
import state.ViewState
import wishlist.WishlistUiEntry.WishlistUiItem

suspend fun onPinViewClicked(viewModel: WishlistViewModel, wishListItem: WishlistUiItem) {

    //Step 0
    val wishListItems = viewModel._uiState.value.products
    val isInWishList = wishListItem.isPinned
    //Step 1
    viewModel._uiState.value = viewModel._uiState.value.let { current ->
        current.copy(
            products = current.products.map {
                // Matches by slug, so every item sharing the slug flips; non-item entries pass
                // through unchanged.
                if (it is WishlistUiItem && it.slug == wishListItem.slug) it.copy(isPinned = !isInWishList) else it
            },
            blockClicks = true
        )
    }
    //Step 2
    //ViewState.Empty means the pin change was accepted
    val pinClickFlag = viewModel.pinToWishListUseCase.pin(isInWishList, wishListItem.slug)

    if (pinClickFlag == ViewState.Empty) {
        // isInWishList holds the state before the toggle, so true means this click unpinned the
        // item.
        if (isInWishList) {
            //Undo Pin action, analytics
            viewModel.wishListTracker.onItemViewed(wishListItem)
        } else {
            //Actual Pin button click, analytics
            viewModel.wishListTracker.onItemMoved(wishListItem)
            viewModel._events.emit(
                UiEvent.ShowUglToast(
                    title = viewModel.strings.getString(R.string.ugl_toast_title),
                    actionLabel = viewModel.strings.getString(R.string.ugl_toast_action_message),
                    productId = wishListItem.productId,
                    image = wishListItem.image
                )
            )
        }
        //Step 3 -Refresh Entire WishList
        viewModel.viewModelScope.launch(viewModel.scope) {
            // Passing -1 makes the refresh start from the view model's current filter index.
            refreshWishlistContent(viewModel, -1)
        }
    } else if (pinClickFlag == ViewState.Error) {
        //Reverse pin click action incase of error
        viewModel._uiState.value = viewModel._uiState.value.copy(products = wishListItems, blockClicks = false)
    }
}
