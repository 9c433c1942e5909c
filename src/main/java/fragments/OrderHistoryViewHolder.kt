/*
 * Holds a row's binding and the click callback captured at creation, and supplies the diff rules
 * the list uses.
 */
package fragments

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ThreeItemBinding
import app.orderhistory4.OrderHistoryItem

class OrderHistoryViewHolder(binding: ThreeItemBinding, val clickListener: ((OrderHistoryItem) -> Unit)?) :
	RecyclerView.ViewHolder(binding.root) {

	val binding = binding

	/**
	 * Items match when equal as values, but contents match only for the same instance, so an equal
	 * item in a new list is rebound.
	 */
	class OrderHistoryDiffCallback : DiffUtil.ItemCallback<OrderHistoryItem>() {
		override fun areItemsTheSame(
			oldItem: OrderHistoryItem,
			newItem: OrderHistoryItem,
		): Boolean {
			return oldItem == newItem
		}

		override fun areContentsTheSame(
			oldItem: OrderHistoryItem,
			newItem: OrderHistoryItem,
		): Boolean {
			return oldItem === newItem
		}
	}
}
