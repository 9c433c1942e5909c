/*
 * Emits an action asking the screen to open the info banner's link URL.
 */
package app.feed4

import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel

internal class InfoBannerLinkCoroutine(
    val viewModel: FeedViewModel,
    val url: String
) {
    suspend fun execute() {

        viewModel.actions.emit(Action.OpenInfoBannerLink(url))
    }
}
