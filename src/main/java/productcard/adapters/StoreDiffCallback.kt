/*
 * Compares store strings by equality for both identity and content, so any text change is treated
 * as a removed row plus an added one.
 */
package productcard.adapters

import androidx.recyclerview.widget.DiffUtil

internal object StoreDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
