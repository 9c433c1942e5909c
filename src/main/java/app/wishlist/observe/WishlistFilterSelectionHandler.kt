/*
 * Handles a tap on a wishlist filter pill by running the view model's pill handling in a
 * coroutine.
 */
package app.wishlist.observe

import com.dalterel.garrebex.wishlist.view.WishlistFragment
import app.feed.listeners.FeedPillUI
import kotlinx.coroutines.launch
import app.ui.state.OnFeedPillClickedLambda
import app.util.AppHelpers

internal class WishlistFilterSelectionHandler(private val fragment: WishlistFragment) : Function1<FeedPillUI, Unit> {
    /**
     * The launch uses viewModel.scope as its coroutine context, so invoke returns before the tap
     * has been processed.
     */
    override fun invoke(feedPillUI: FeedPillUI) {
        val viewModel = fragment.viewModel
        val viewModelScope = AppHelpers.getViewModelScope(viewModel)
        val dispatcher = viewModel.scope
        viewModelScope.launch(dispatcher) { OnFeedPillClickedLambda(feedPillUI, viewModel)() }
    }
}
