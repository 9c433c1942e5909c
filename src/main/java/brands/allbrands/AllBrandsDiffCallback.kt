/*
 * Tells DiffUtil how to match list entries: headers are the same item when their letters match,
 * brands when their slugs match, and a header never matches a brand. Content equality relies on
 * the items' equals.
 */
package brands.allbrands

import androidx.recyclerview.widget.DiffUtil
import brandlist.BrandListItem
import brandlist.BrandListItem.BrandItem
import brandlist.BrandListItem.SectionItem

internal class AllBrandsDiffCallback : DiffUtil.ItemCallback<BrandListItem>() {
    override fun areContentsTheSame(oldItem: BrandListItem, newItem: BrandListItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: BrandListItem, newItem: BrandListItem): Boolean {
        return if (oldItem is SectionItem && newItem is SectionItem) {
            oldItem.letter == newItem.letter
        } else if (oldItem is BrandItem && newItem is BrandItem) {
            oldItem.slug == newItem.slug
        } else false
    }
}
