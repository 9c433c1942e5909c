/*
 * Shows SizeListV2Item rows in a nested RecyclerView with one layout for every position, so
 * viewType is ignored. onCreateViewHolder inflates size_v2_filter_list_item, requires its
 * listItemChild view and wraps both in a SizeFilterRowBinding. onBindViewHolder sets the title and
 * selected state and reports taps with the bound item.
 */
package app.home.items

import app.analytics.EventBridge
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.design.filters.SizeFilterItem
import com.dalterel.lystapp.R
import app.ui.binding.SizeFilterRowBinding
import app.device.ViewFinder as ViewLookup

internal class SizeFilterListAdapter : ListAdapter<SizeListV2Item, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {
    /**
     * This listener is copied into each holder at creation, so set it before rows are created;
     * later changes do not reach existing holders.
     */
    var listener: EventBridge? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SizeItemViewHolder
        val item = getItem(position)
        // Clearing and then reattaching the listener makes a recycled row report its new item.
        viewHolder.binding.root.setOnClickListener(null)
        viewHolder.binding.sizeItem.title = item.label
        viewHolder.binding.sizeItem.setSizeSelected(item.isChecked)
        viewHolder.binding.root.setOnClickListener { viewHolder.listener?.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.size_v2_filter_list_item, parent, false)
        val child = ViewLookup.findChildViewById(R.id.listItemChild, view) as SizeFilterItem?
        val binding = if (child != null) {
            SizeFilterRowBinding(view as ConstraintLayout, child)
        } else {
            val name = view.resources.getResourceName(R.id.listItemChild)
            // A layout without listItemChild fails at creation with the resource name, rather than
            // failing later at bind.
            throw NullPointerException("Missing required view with ID: $name")
        }
        return SizeItemViewHolder(binding, listener)
    }
}
