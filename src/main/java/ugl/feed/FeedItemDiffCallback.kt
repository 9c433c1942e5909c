/*
 * Decides, for list diffing, which old and new feed rows are the same item and whether that item's
 * content changed.
 */
package ugl.feed

import androidx.recyclerview.widget.DiffUtil

class FeedItemDiffCallback : DiffUtil.ItemCallback<UglFeedUi>() {

    override fun areItemsTheSame(oldItem: UglFeedUi, newItem: UglFeedUi): Boolean {
        // Product cards match by product id. A header, related-products header or banner matches
        // any other row of the same kind. Rows of different kinds never match.
        return when {
            oldItem is UglFeedUi.UglProductCardUI && newItem is UglFeedUi.UglProductCardUI -> {
                oldItem.productId == newItem.productId
            }
            oldItem is UglFeedUi.UglHeaderUi && newItem is UglFeedUi.UglHeaderUi -> {
                true
            }
            oldItem is UglFeedUi.RelatedProductsHeaderUi && newItem is UglFeedUi.RelatedProductsHeaderUi -> {
                true
            }
            oldItem is UglFeedUi.InformationBannerUi && newItem is UglFeedUi.InformationBannerUi -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun areContentsTheSame(oldItem: UglFeedUi, newItem: UglFeedUi): Boolean {
        // Relies on the row types' equals, so a matched row whose fields changed is bound again.
        return oldItem == newItem
    }
}
