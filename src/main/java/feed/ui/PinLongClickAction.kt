package feed.ui

import androidx.lifecycle.viewModelScope
import com.dalterel.core_feeds.view.FeedView
import app.navigation.FeedItem
import app.feed4.onPinLongClick
import kotlinx.coroutines.launch

/**
 * Sends a long press on the bound item to the hosting feed's view model.
 */
class PinLongClickAction(
    val holder: ProductFeedAdapter.ProductCardViewHolder,
    val item: FeedItem.FeedProduct
) : () -> Unit {
    override fun invoke() {
        // the listener carries the hosting FeedView, whose view model handles the long press
        val feedView = holder.longClickListener.owner as FeedView
        val viewModel = feedView.viewModel
        // The call runs in viewModelScope on the model's dispatcher and is cancelled along with
        // it.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.onPinLongClick(item)
        }
    }
}
