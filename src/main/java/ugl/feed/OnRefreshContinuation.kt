/*
 * Reloads the feed by calling the view model's loadFeed from a coroutine.
 */
package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

internal class OnRefreshContinuation(
    private val viewModel: UserGeneratedListFeedViewModel,
) {

    suspend operator fun invoke() {
        viewModel.loadFeed()
    }
}
