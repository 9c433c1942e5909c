package ui.media

import androidx.recyclerview.widget.DiffUtil
import userlists.UiUserGeneratedList as UserGeneratedList

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Contents compare whole items by equality, identity compares titles only; both require
     * UserGeneratedList items.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem as UserGeneratedList == newItem as UserGeneratedList

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as UserGeneratedList).title == (newItem as UserGeneratedList).title
}
