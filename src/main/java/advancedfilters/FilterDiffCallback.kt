/*
 * Tells DiffUtil when list items match, with the comparison chosen by the view type given at
 * construction, so one callback serves both list kinds of the filter adapter.
 */
package advancedfilters

import androidx.recyclerview.widget.DiffUtil
import app.productdetails2.BuyOptionUi

class FilterDiffCallback(private val viewType: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            // Type zero casts both items to Filters, so any other item type here throws
            // ClassCastException.
            ActiveFilterViewHolder.AdvancedFilterType -> (oldItem as Filters) == (newItem as Filters)
            else -> (oldItem as BuyOptionUi) == (newItem as BuyOptionUi)
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            ActiveFilterViewHolder.AdvancedFilterType -> (oldItem as Filters) == (newItem as Filters)
            else -> (oldItem as BuyOptionUi).storeSlug == (newItem as BuyOptionUi).storeSlug
        }
    }
}
