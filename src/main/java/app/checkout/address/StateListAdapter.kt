/*
 * Lists state names in a RecyclerView, each row a MaterialTextView inflated from item_usa_state.
 * The adapter copies its itemClickCallback into each ViewHolder when the holder is created.
 * Binding sets the row text and, when the holder has a callback, reports that row's string on
 * click. StateDiffCallback treats two rows as the same item, with the same content, only when
 * their strings are equal.
 */
package app.checkout.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LabelOnlyBinding
import ui.listeners.ItemClickCallback
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R

class StateListAdapter : ListAdapter<String, StateListAdapter.ViewHolder>(StateDiffCallback) {
    /**
     * Set this before holders are created, because each holder keeps the value it got at creation
     * and later assignments never reach it.
     */
    var itemClickCallback: ItemClickCallback? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val state = getItem(position)
        holder.binding.root.text = state
        val callback = holder.itemClickCallback
        if (callback != null) {
            holder.binding.root.setOnClickListener { callback.onItemClick(state) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_usa_state, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast expects the layout root to be a MaterialTextView; any other root type throws
        // ClassCastException.
        val binding = LabelOnlyBinding(view as MaterialTextView)
        return ViewHolder(binding, itemClickCallback)
    }

    class ViewHolder(
        val binding: LabelOnlyBinding,
        val itemClickCallback: ItemClickCallback?,
    ) : RecyclerView.ViewHolder(binding.root)
}

object StateDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem
}
