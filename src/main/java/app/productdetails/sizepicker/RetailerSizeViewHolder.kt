/*
 * Row holder for a retailer size; its item view is the binding's parent, cast to ConstraintLayout.
 */
package app.productdetails.sizepicker

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ViewContainerBinding

internal class RetailerSizeViewHolder(
        val binding: ViewContainerBinding,
        val listener: SizePickerAdapter.SizeClickListener
    ) : SizePickerViewHolder(binding.parent as ConstraintLayout)
