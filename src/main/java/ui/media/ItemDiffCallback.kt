package ui.media

import androidx.recyclerview.widget.DiffUtil
import userlists.UiUserGeneratedList as UserGeneratedList

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * a compares whole items by equality, while b compares titles only; both require
     * UserGeneratedList items.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem as UserGeneratedList == newItem as UserGeneratedList

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as UserGeneratedList).title == (newItem as UserGeneratedList).title
}
