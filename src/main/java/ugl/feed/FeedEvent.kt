/*
 * Defines the one-shot events that the feed view model emits for the screen to act on. Empty and
 * DeleteIconClicked carry no data.
 */
package ugl.feed

import app.wishlist.WishlistItemNudgeType as NudgeType

/**
 * Sealed class that holds all of the events that can be emitted in the feed.
 */
sealed class FeedEvent {
    object Empty : FeedEvent()
    object DeleteIconClicked: FeedEvent()
    data class SnackBarError(val message: String) : FeedEvent()
    /**
     * Origin and referrer both default to "list", so the item-click handler, which passes only the
     * slug, reports both as list.
     */
    data class OpenProductDetails(val slug: String, val originFeedType: String = "list", val referrerFeedType: String = "list") : FeedEvent()
    /**
     * nudgeType is null when the pin handler's index lookup finds no matching entry.
     */
    data class ShowUglToast(val title: String, val actionLabel: String, val productId: String, val image: String, val nudgeType: NudgeType?) : FeedEvent()
    data class ShowSaveUglSheet(val productId: String, val image: String, val domain: String, val type: String, val id: String) : FeedEvent()
    data class ShowSnackBarCreateUglSuccess(val title: String, val message: String, val productId: String, val image: String) : FeedEvent()
}
