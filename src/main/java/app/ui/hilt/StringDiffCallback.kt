/*
 * Lets DiffUtil diff String lists by plain value equality.
 */
package app.ui.hilt

import androidx.recyclerview.widget.DiffUtil

/**
 * A [DiffUtil.ItemCallback] that supports diffing [String] items.
 */
object StringDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    /**
     * Equal strings have the same contents, so the identity test is reused here.
     */
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
