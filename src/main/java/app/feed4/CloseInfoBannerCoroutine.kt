/*
 * Dismisses the info banner by running the view model's reset callback, removing every Banner item
 * from the feed state, then reporting the dismissal to the tracker.
 */
package app.feed4

import app.navigation.FeedItem
import com.dalterel.core_feeds.view.FeedViewModel

internal class CloseInfoBannerCoroutine(
    val viewModel: FeedViewModel
) {
    suspend fun execute() {
        viewModel.resetAction.invoke()

        viewModel.state.value = viewModel.state.value.copy(
            products = viewModel.state.value.products.filterNot { it is FeedItem.Banner }
        )

        viewModel.feedTracker.onDismiss()
    }
}
