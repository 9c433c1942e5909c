package ugl.feed

import androidx.recyclerview.widget.DiffUtil

class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedUi>() {

    /**
     * Header, related-products header and banner are treated as single items, so any two of the
     * same type match; items of differing types never match.
     */
    override fun areItemsTheSame(oldItem: FeedUi, newItem: FeedUi): Boolean {
        return when {
            oldItem is FeedUi.ProductCardUi && newItem is FeedUi.ProductCardUi -> {
                oldItem.productId == newItem.productId
            }
            oldItem is FeedUi.HeaderUi && newItem is FeedUi.HeaderUi -> {
                true
            }
            oldItem is FeedUi.RelatedProductsHeaderUi && newItem is FeedUi.RelatedProductsHeaderUi -> {
                true
            }
            oldItem is FeedUi.InformationBannerUi && newItem is FeedUi.InformationBannerUi -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun areContentsTheSame(oldItem: FeedUi, newItem: FeedUi): Boolean {
        // Relies on FeedUi equality, so any changed field makes the row rebind.
        return oldItem == newItem
    }
}
