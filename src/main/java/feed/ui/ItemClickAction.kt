package feed.ui

import com.dalterel.core_feeds.view.ui_model.FeedUiItems

class ItemClickAction(
    val holder: ProductFeedAdapter.ProductCardViewHolder,
    val item: FeedUiItems.FeedProduct,
) : () -> Unit {

    override fun invoke() {
        // This passes the item captured at the last bind.
        holder.listener(item)
    }
}
