/*
 * Shows filters as a list of radio buttons, one row per AdvancedFilters item. The owner sets items
 * and calls notify itself. Each row shows the item's label and is checked only when the item's
 * state is QuickFilterAction.ApplyAction. Clicks go through a MultiClickListener built with 2, the
 * holder and the item.
 */
package app.ui.fragment

import account.marketingpreferences.view.MultiClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilters
import app.internal.MultiListener
import com.dalterel.feature_advanced_filters.databinding.FilterGenericItemBinding

class GenericFilterAdapter(private val listener: MultiListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AdvancedFilters> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenericFilterViewHolder(
            FilterGenericItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filter = items[position]
        // The cast holds because onCreateViewHolder creates only GenericFilterViewHolder; any
        // other holder type would throw ClassCastException.
        holder as GenericFilterViewHolder
        holder.setData(filter)
    }

    class GenericFilterViewHolder(val binding: FilterGenericItemBinding, val listener: MultiListener) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        fun setData(item: AdvancedFilters) {
            binding.genericFilterRadioButton.let {
                it.text = item.label
                it.isChecked = item.state == QuickFilterAction.ApplyAction

                // A new listener is set on every bind, so a recycled row reports the item it now
                // shows rather than the one it showed before.
                it.setOnClickListener(
                    MultiClickListener(
                        2,
                        this,
                        item
                    )
                )
            }
        }
    }
}
