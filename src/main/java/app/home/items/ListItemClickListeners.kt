package app.home.items

import android.view.View

/** A checkbox row's tap: the row's owner toggles the item. */
internal class CheckboxToggleListener<T>(
    private val kind: Int,
    private val item: ListItem.CheckboxListItem<T>,
    private val holder: FilterViewHolder.ItemViewHolder<T>
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener?.onItemClicked(item)
    }
}

/** A chevron row's tap: the row's owner opens the item's level. */
internal class ChevronClickListener<T>(
    private val kind: Int,
    private val holder: FilterViewHolder.BindingViewHolder<T>,
    private val item: ListItem.ChevronListItem<T>
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener?.onItemClicked(item)
    }
}
