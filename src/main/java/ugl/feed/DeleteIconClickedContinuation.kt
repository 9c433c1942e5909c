/*
 * Forwards a delete-icon tap to the view model's event stream unchanged.
 */
package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

internal suspend fun UserGeneratedListFeedViewModel.onDeleteIconClicked() {
    events.emit(FeedEvent.DeleteIconClicked)
}
