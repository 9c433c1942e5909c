/*
 * Shows delivery methods as selectable RecyclerView rows and reports which row the user taps.
 * onCreateViewHolder inflates the row layout and gathers its required child views into a
 * BannerBinding, throwing if any is absent. onBindViewHolder copies a DeliveryMethodItem's fields
 * into those views and wires the row click to the constructor's listener. Submitted lists are
 * diffed by DeliveryMethodDiffCallback, so only rows whose item changed are rebound.
 */
package app.checkout.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.device.ViewFinder

internal class DeliveryMethodAdapter(
    private val listener: DeliveryMethodViewHolder.OnDeliveryMethodSelectedListener
) : ListAdapter<DeliveryMethodItem, DeliveryMethodAdapter.DeliveryMethodViewHolder>(DeliveryMethodAdapter.DeliveryMethodDiffCallback) {

    /**
     * The selected flag drives both the row's selected state and the tick, which shows only for
     * the selected item. The click listener is reset on every bind, so a recycled holder reports
     * the item it now shows, not the one it showed before.
     */
    override fun onBindViewHolder(holder: DeliveryMethodViewHolder, position: Int) {
        val item = getItem(position)
        (holder.binding.root as ConstraintLayout).isSelected = item.isSelected
        (holder.binding.header as MaterialTextView).text = item.name
        (holder.binding.body as MaterialTextView).text = item.estimatedDelivery
        (holder.binding.footer as MaterialTextView).text = item.description
        val tick = holder.binding.icon as AppCompatImageView
        tick.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        (holder.binding.root as ConstraintLayout).setOnClickListener { holder.listener.onDeliveryMethodSelected(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryMethodViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_delivery_method,
            parent,
            false
        )
        val root = itemView as ConstraintLayout
        // Tracks the id of the first child view that could not be found
        var missingId = R.id.deliveryMethodEstimation
        // missingId is advanced before each lookup, so when a lookup returns null it names that
        // view. For example, a layout without deliveryMethodPrice ends with missingId =
        // R.id.deliveryMethodPrice.
        val estimationView = ViewFinder.findChildViewById(R.id.deliveryMethodEstimation, itemView) as MaterialTextView?
        if (estimationView != null) {
            missingId = R.id.deliveryMethodName
            val nameView = ViewFinder.findChildViewById(R.id.deliveryMethodName, itemView) as MaterialTextView?
            if (nameView != null) {
                missingId = R.id.deliveryMethodPrice
                val priceView = ViewFinder.findChildViewById(R.id.deliveryMethodPrice, itemView) as MaterialTextView?
                if (priceView != null) {
                    missingId = R.id.deliveryMethodTickImage
                    val tickImage = ViewFinder.findChildViewById(R.id.deliveryMethodTickImage, itemView) as AppCompatImageView?
                    if (tickImage != null) {
                        val itemBinding = BannerBinding(root, estimationView, nameView, priceView, tickImage)
                        return DeliveryMethodViewHolder(itemBinding, listener)
                    }
                }
            }
        }
        // Reached only when a lookup failed. The exception carries the full resource name of the
        // missing id.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    internal class DeliveryMethodViewHolder(
        val binding: BannerBinding,
        val listener: OnDeliveryMethodSelectedListener
    ) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

        fun interface OnDeliveryMethodSelectedListener {
            fun onDeliveryMethodSelected(item: DeliveryMethodItem)
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Rows match by id, and contents compare by data class equality over all five fields. Toggling
     * isSelected alone therefore makes DiffUtil rebind that row and move the tick.
     */
    internal object DeliveryMethodDiffCallback : DiffUtil.ItemCallback<DeliveryMethodItem>() {
        override fun areItemsTheSame(oldItem: DeliveryMethodItem, newItem: DeliveryMethodItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DeliveryMethodItem, newItem: DeliveryMethodItem): Boolean = oldItem == newItem
    }
}
