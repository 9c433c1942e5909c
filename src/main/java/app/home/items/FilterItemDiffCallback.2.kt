package app.home.items

import androidx.recyclerview.widget.DiffUtil

internal class FilterItemDiffCallback<T> : DiffUtil.ItemCallback<FilterListItem<T>>() {
    /**
     * Whole-value equality, so a change to any field, such as isChecked, makes DiffUtil treat the
     * row as removed and re-inserted.
     */
    override fun areItemsTheSame(
        oldItem: FilterListItem<T>,
        newItem: FilterListItem<T>
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: FilterListItem<T>,
        newItem: FilterListItem<T>
    ): Boolean {
        // Different subclasses never have the same content.
        return when {
            oldItem is FilterListItem.ColorListItem<*> && newItem is FilterListItem.ColorListItem<*> -> oldItem == newItem
            oldItem is FilterListItem.ChildListItem<*> && newItem is FilterListItem.ChildListItem<*> -> oldItem == newItem
            oldItem is FilterListItem.RootListItem<*> && newItem is FilterListItem.RootListItem<*> -> oldItem == newItem
            oldItem is FilterListItem.SizeListItem<*> && newItem is FilterListItem.SizeListItem<*> -> oldItem == newItem
            else -> false
        }
    }
}
