/*
 * On invoke, passes the bound product to the holder's item click listener.
 */
package feed.ui

import app.navigation.FeedItem

class ItemClickAction(
    val holder: ProductFeedAdapter.ProductCardViewHolder,
    val item: FeedItem.FeedProduct,
) : () -> Unit {

    override fun invoke() {
        holder.listener(item)
    }
}
