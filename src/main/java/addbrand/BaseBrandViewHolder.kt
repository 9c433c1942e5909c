/*
 * Sealed base for the brand list's view holders, each passing a ConstraintLayout root.
 */
package addbrand

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

sealed class BaseBrandViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout)
