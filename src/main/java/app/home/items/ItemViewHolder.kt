/*
 * Holds one size filter row's view binding and the analytics listener, under view type 0 for the
 * adapter.
 */
package app.home.items

import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventBridge
import app.ui.binding.SizeFilterRowBinding

class ItemViewHolder(
    val binding: SizeFilterRowBinding,
    val listener: EventBridge
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
