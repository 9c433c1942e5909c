/*
 * First tracks the add-to-list analytics event with the LIST item source. Then it emits
 * ShowSaveUglSheet on the view model's events, built from the constructor's list id and title plus
 * the view model's slug, token and id.
 */
package ugl.feed

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ItemSource
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

internal class OnAddToListClickedContinuation(
    private val viewModel: UserGeneratedListFeedViewModel,
    private val listId: String,
    private val listTitle: String,
) {

    suspend operator fun invoke() {
        viewModel.fallbackDispatcher.track(AnalyticsEvent.UglAddToListClicked(ItemSource.LIST))
        viewModel.events.emit(
            FeedEvent.ShowSaveUglSheet(
                productId = listId,
                image = listTitle,
                domain = viewModel.uglSlug,
                type = viewModel.uglToken,
                id = viewModel.uglId,
            ),
        )
    }
}
