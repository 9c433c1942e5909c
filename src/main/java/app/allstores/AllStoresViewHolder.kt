/*
 * Wraps a pair binding for recycler items, using its left view, cast to ConstraintLayout, as the
 * root.
 */
package app.allstores

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewPairBinding

class AllStoresViewHolder(
    val binding: ViewPairBinding
) : RecyclerView.ViewHolder(binding.leftView as ConstraintLayout) {
}
