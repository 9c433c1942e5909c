/*
 * Pairs a divider row binding with a string callback; type constant zero selects this row kind in
 * adapters.
 */
package advancedfilters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DividerRowBinding

class ActiveFilterViewHolder(
    internal val binding: DividerRowBinding,
    internal val listener:(String) -> Unit) : RecyclerView.ViewHolder(binding.root) {
       companion object{
           const val AdvancedFilterType = 0
       }
}
