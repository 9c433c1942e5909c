package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

/**
 * Opens details by slug only, so both feed types stay "list".
 */
internal suspend fun UserGeneratedListFeedViewModel.onItemClicked(clickedItem: FeedUi.ProductCardUi) {
    events.emit(
        FeedEvent.OpenProductDetails(clickedItem.slug)
    )
}
