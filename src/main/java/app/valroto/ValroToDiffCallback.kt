/*
 * Tells ListAdapter how to match FeedItems across list updates. areItemsTheSame decides whether
 * two items are the same entry by a key chosen per variant, and areContentsTheSame uses equals to
 * decide whether a matched entry must be rebound.
 */
package app.valroto

import androidx.recyclerview.widget.DiffUtil
import app.feed3.FeedItem

class ValroToDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        if (oldItem is FeedItem.Header && newItem is FeedItem.Header) {
            return oldItem.headerType == newItem.headerType
        }
        // Sales and new-in items have no key, so any two of the same variant match; two sales
        // items are paired whatever their content.
        if (oldItem is FeedItem.Sales && newItem is FeedItem.Sales) return true
        if (oldItem is FeedItem.NewIn && newItem is FeedItem.NewIn) return true
        if (oldItem is FeedItem.BrandsItem.BrandItem && newItem is FeedItem.BrandsItem.BrandItem) {
            return oldItem.entityTag.id == newItem.entityTag.id
        }
        if (oldItem is FeedItem.BrandsItem.DiscoverBrands && newItem is FeedItem.BrandsItem.DiscoverBrands) {
            return oldItem.title == newItem.title
        }
        if (oldItem is FeedItem.Category && newItem is FeedItem.Category) {
            return oldItem.value == newItem.value
        }

        // Items of different variants never match, so a variant change at a position is treated as
        // a removal plus an insertion.
        return false
    }
}
