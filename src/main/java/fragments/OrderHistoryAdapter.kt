/*
 * Turns order history items into list rows: each row is inflated, its required child views are
 * looked up and wrapped in a binding, and the item's title and date are written in on bind.
 * Binding the final position calls the load-more callback so the host can append a page, and a tap
 * on a row hands its item to the click callback.
 */
package fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.binding3.ThreeItemBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.orderhistory4.OrderHistoryItem
import app.device.ViewFinder as ViewLookup

/**
 * [ListAdapter] implementation used to present [OrderHistoryItem] items with pagination.
 */
internal class OrderHistoryAdapter :
    ListAdapter<OrderHistoryItem, OrderHistoryViewHolder>(OrderHistoryViewHolder.OrderHistoryDiffCallback()) {
    var loadMoreListener: (() -> Unit)? = null
    /**
     * Read once when each holder is created and stored in it, so it must be assigned before rows
     * are first laid out; holders created earlier keep the old value.
     */
    var clickListener: ((OrderHistoryItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_history, parent, false)
        // Each required child is looked up by ID, and a missing one fails at once with its
        // resource name in the message.
        val footerDivider = ViewLookup.findChildViewById(R.id.footerDivider, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.footerDivider))
        val orderHistoryDate = ViewLookup.findChildViewById(R.id.orderHistoryDate, view) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.orderHistoryDate))
        val orderHistoryTitle = ViewLookup.findChildViewById(R.id.orderHistoryTitle, view) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.orderHistoryTitle))
        val binding = ThreeItemBinding(view as ConstraintLayout, footerDivider, orderHistoryDate, orderHistoryTitle, 0)
        return OrderHistoryViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        // Binding the last item requests the next page
        if (position == itemCount - 1) {
            // Runs on every bind of the last position, including rebinds after scrolling back, so
            // the callback can fire more than once for the same page.
            loadMoreListener?.invoke()
        }
        val item = getItem(position)
        (holder.binding.second as MaterialTextView).text = item.title
        (holder.binding.first as MaterialTextView).text = item.date
        holder.binding.root.setOnClickListener { holder.clickListener?.invoke(item) }
    }
}
