/*
 * Defines two RecyclerView holders, one over a checkbox row binding and one over a chevron row
 * binding, each with an optional ItemBinder. The checkbox binding's root is cast to
 * ConstraintLayout to serve as itemView.
 */
package app.home.items

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckboxListItemBinding
import app.ui.binding.ChevronListItemBinding

internal sealed class FilterViewHolder<T>(layout: ConstraintLayout) :
    RecyclerView.ViewHolder(layout) {
    internal class ItemViewHolder<T>(
        val binding: CheckboxListItemBinding,
        val listener: ItemBinder<T>? = null
    ) : FilterViewHolder<T>(binding.root as ConstraintLayout)

    internal class BindingViewHolder<T>(
        val binding: ChevronListItemBinding,
        val listener: ItemBinder<T>? = null
    ) : FilterViewHolder<T>(binding.root)
}
