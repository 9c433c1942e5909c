/*
 * Diffs size options for the list adapter. Items match only when they are the same instance, and
 * contents match by equality.
 */
package app.productdetails.sizepicker

import androidx.recyclerview.widget.DiffUtil

internal object SizeDiffCallback : DiffUtil.ItemCallback<SizeOption>() {

    override fun areItemsTheSame(oldItem: SizeOption, newItem: SizeOption): Boolean =
        oldItem === newItem

    override fun areContentsTheSame(oldItem: SizeOption, newItem: SizeOption): Boolean =
        oldItem == newItem
}
