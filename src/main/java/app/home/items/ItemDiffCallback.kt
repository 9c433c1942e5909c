/*
 * Tells a list differ whether two rows are the same entry and whether their contents changed, for
 * one of three row kinds fixed at construction: 0 for size items, 1 for search items and any other
 * value for brands.
 */
package app.home.items

import androidx.recyclerview.widget.DiffUtil
import app.brand.BrandEntity
import search.SearchItem

class ItemDiffCallback(val type: Int): DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as SizeListV2Item) == (newItem as SizeListV2Item)
            1 -> (oldItem as SearchItem) == (newItem as SearchItem)
            else -> (oldItem as BrandEntity) == (newItem as BrandEntity)
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as SizeListV2Item).label == (newItem as SizeListV2Item).label
            1 -> (oldItem as SearchItem) === (newItem as SearchItem)
            else -> {
                // Any two brand placeholders count as the same row; two brands match by slug, and
                // a placeholder never matches a brand.
                if ((oldItem as BrandEntity) is BrandEntity.BrandPlaceholder && (newItem as BrandEntity) is BrandEntity.BrandPlaceholder) {
                    true
                } else if (oldItem is BrandEntity.Brand && newItem is BrandEntity.Brand) {
                    oldItem.slug == newItem.slug
                } else {
                    false
                }
            }
        }
    }
}
