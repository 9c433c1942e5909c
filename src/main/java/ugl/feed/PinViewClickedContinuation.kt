/*
 * Toggles a pin optimistically: the card flips in the UI state first, a successful pin shows a
 * toast, and a failure restores the earlier items.
 */
package ugl.feed

import com.dalterel.lystapp.R
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel
import app.wishlist.WishlistItemNudgeType
import app.wishlist6.PinResult

internal suspend fun UserGeneratedListFeedViewModel.onPinViewClicked(pinItem: UglFeedUi.UglProductCardUI) {
    // Captured before the flip so that a failure can restore it.
    val items = uiState.value.items
    uiState.value = uiState.value.copy(
        items = items.map {
            if (it is UglFeedUi.UglProductCardUI && it.slug == pinItem.slug) {
                it.copy(isPinned = pinItem.isPinned.not())
            } else {
                it
            }
        }
    )
    // Passes pinItem's isPinned value from before the tap, because pinItem is the card as it was
    // tapped, not the flipped copy.
    val result = pinToWishListUseCase.pinToWishList(pinItem.isPinned, pinItem.slug)
    when (result) {
        PinResult.Success -> {
            if (!pinItem.isPinned) {
                // nudgeType is 1-based: a value of 1 maps to the first entry, while 0 or an
                // out-of-range value gives null.
                events.emit(
                    FeedEvent.ShowUglToast(
                        title = strings.getString(R.string.ugl_toast_title),
                        actionLabel = strings.getString(R.string.ugl_toast_action_message),
                        productId = pinItem.productId,
                        image = pinItem.image,
                        nudgeType = WishlistItemNudgeType.entries.getOrNull(pinItem.nudgeType - 1)
                    )
                )
            }
        }
        PinResult.Failure -> {
            uiState.value = uiState.value.copy(items = items)
        }
    }
}
