/*
 * Sealed set of RecyclerView holders, each built from a binding whose root or chosen child becomes
 * the item view. All holders except FooterHolder keep their binding for the adapter to fill.
 */
package app.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentBinding
import app.ui.binding.PairBinding
import app.ui.bindings.ItemCardBinding
import app.ui.bindings.PinnedItemBinding
import headerbinding.BrandItemBinding

sealed class ItemViewHolder(container: ConstraintLayout) : RecyclerView.ViewHolder(container) {
    /**
     * The binding root is cast to ConstraintLayout, so a layout with any other root type throws
     * ClassCastException here.
     */
    class SectionHolder(val binding: ContentBinding) : ItemViewHolder(binding.root as ConstraintLayout) {
        companion object {
            const val viewType = 0
        }
    }

    class HeaderHolder(val binding: PinnedItemBinding) : ItemViewHolder(binding.rootLayout) {
        companion object {
            const val viewType = 0
        }
    }

    /**
     * The item view is the binding's primary child, cast to ConstraintLayout, rather than the
     * binding root.
     */
    class PromoHolder(val binding: PairBinding) : ItemViewHolder(binding.primary as ConstraintLayout)
    class ListItemHolder(val binding: ItemCardBinding) : ItemViewHolder(binding.rootLayout)
    class FooterHolder(binding: BrandItemBinding) : ItemViewHolder(binding.root) {

    }
}
