/*
 * Diff rules for size strings: rows match, and their contents match, exactly when the strings are
 * equal.
 */
package productcard.adapters

import androidx.recyclerview.widget.DiffUtil

internal object SizeDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
