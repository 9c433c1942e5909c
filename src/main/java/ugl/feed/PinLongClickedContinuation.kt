/*
 * First tracks the pin long-press analytics event. Then it emits ShowSaveUglSheet with the card's
 * product id and image plus the view model's slug, token and id, so tracking still happens if emit
 * fails.
 */
package ugl.feed

import app.analytics.events.AnalyticsEvent
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

internal class PinLongClickedContinuation(
    private val viewModel: UserGeneratedListFeedViewModel,
    private val productCard: UglFeedUi.UglProductCardUI,
) {

    suspend operator fun invoke() {
        viewModel.fallbackDispatcher.track(
            AnalyticsEvent.UglPinLongClicked,
        )

        viewModel.events.emit(
            FeedEvent.ShowSaveUglSheet(
                productId = productCard.productId,
                image = productCard.image,
                domain = viewModel.uglSlug,
                type = viewModel.uglToken,
                id = viewModel.uglId,
            ),
        )
    }
}
