package ugl.feed

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel
import kotlinx.coroutines.launch

internal class PinLongClickedContinuation(
    private val viewModel: UserGeneratedListFeedViewModel,
    private val productCard: UglFeedUi.UglProductCardUI,
) {

    suspend operator fun invoke() {
        // This runs as a separate coroutine, so the background work neither delays nor is awaited
        // by the tracking and sheet event below.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            PinLongClickedBackgroundContinuation(viewModel)()
        }

        viewModel.fallbackDispatcher.track(
            AnalyticsEvent.UglPinLongClicked,
        )

        // The sheet gets the card's product ID and image, plus the list's slug, numeric ID and
        // token.
        viewModel.events.emit(
            FeedEvent.ShowSaveUglSheet(
                productId = productCard.productId,
                productImageUrl = productCard.image,
                id = viewModel.uglSlug,
                numericId = viewModel.uglId,
                token = viewModel.uglToken,
            ),
        )
    }
}
