package app.feed4

import app.feed.listeners.FeedPillUI
import com.dalterel.core_feeds.view.FeedView
import app.util.AppHelpers
import kotlinx.coroutines.launch

/**
 * Adapts the pill rail's plain callback to the suspending pill handling (FeedPillClickCoroutine) by
 * launching it in the view model's scope.
 */
class FeedViewQuickFilterHandler(private val feedView: FeedView): Function1<FeedPillUI, Unit> {
    override fun invoke(quickFilter: FeedPillUI) {
        with(feedView.viewModel) {
            AppHelpers.getViewModelScope(this).launch(dispatcher) {
                FeedPillClickCoroutine(quickFilter, this@with).execute()
            }
        }
    }
}
