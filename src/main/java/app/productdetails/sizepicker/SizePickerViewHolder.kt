/*
 * Sealed base for size rows; it requires a ConstraintLayout as each row's item view.
 */
package app.productdetails.sizepicker

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

internal sealed class SizePickerViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout)
