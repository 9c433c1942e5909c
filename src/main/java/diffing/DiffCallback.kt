package diffing

import androidx.recyclerview.widget.DiffUtil
import app.brand.BrandEntity

/**
 * The brand rail's diffing (kind 2: its entries are BrandEntity): a brand is the same item by its
 * slug, the add-brands tile by itself; contents compare by equality, so a changed selection redraws.
 */
class DiffCallback(kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is BrandEntity.Brand && newItem is BrandEntity.Brand) oldItem.slug == newItem.slug else oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
