package diffing

import androidx.recyclerview.widget.DiffUtil
import app.brand.BrandEntity

/**
 * The brand rail's diff: brands are the same item when their slugs match (the placeholder is one
 * object), and unchanged when equal. [kind] names the rail's item type, brand entities (2).
 */
class DiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as BrandEntity
        val new = newItem as BrandEntity
        return if (old is BrandEntity.Brand && new is BrandEntity.Brand) old.slug == new.slug else old === new
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem as BrandEntity == newItem as BrandEntity
}
