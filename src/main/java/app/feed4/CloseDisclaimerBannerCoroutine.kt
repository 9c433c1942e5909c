/*
 * Dismisses the disclaimer banner by running the view model's preferences callback, removing every
 * Disclaimer item from the feed state, then reporting the dismissal to the tracker.
 */
package app.feed4

import app.navigation.FeedItem
import com.dalterel.core_feeds.view.FeedViewModel

internal class CloseDisclaimerBannerCoroutine(
    val viewModel: FeedViewModel
) {

    suspend fun execute() {
        viewModel.preferencesAction.invoke()

        viewModel.state.value = viewModel.state.value.copy(
            products = viewModel.state.value.products.filterNot { it is FeedItem.Disclaimer }
        )

        viewModel.feedTracker.onDismiss()

    }
}
