package app.feed4

import app.feed.listeners.FeedPillUI
import com.dalterel.core_feeds.view.FeedView
import app.util.AppHelpers
import kotlinx.coroutines.launch

/**
 * Adapts a plain callback to the suspending onQuickFilterClicked by launching it in the view
 * model's scope.
 */
class FeedViewQuickFilterHandler(private val feedView: FeedView): Function1<FeedPillUI, Unit> {
    override fun invoke(quickFilter: FeedPillUI) {
        with(feedView.viewModel) {
            AppHelpers.getViewModelScope(this).launch(scope) {
                onQuickFilterClicked(quickFilter)
            }
        }
    }
}
