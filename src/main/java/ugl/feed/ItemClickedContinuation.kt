/*
 * Opens product details for a tapped card, using only its slug.
 */
package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

internal suspend fun UserGeneratedListFeedViewModel.onItemClicked(clickedItem: UglFeedUi.UglProductCardUI) {
    events.emit(
        FeedEvent.OpenProductDetails(clickedItem.slug)
    )
}
