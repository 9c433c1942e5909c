/*
 * Shows store information strings in a RecyclerView. Each row inflates the store item layout,
 * finds the storeOption text view and packs it with the root into a ContainerBinding.
 * onBindViewHolder casts the binding's view back to MaterialTextView to set the string.
 * ListAdapter uses StoreDiffCallback to work out list updates.
 */
package productcard.adapters

import app.device.ViewFinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import app.ui.bindings.ContainerBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R

internal class StoreInfoAdapter : ListAdapter<String, StoreViewHolder>(StoreDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreViewHolder {
        // The layout root must be a LinearLayoutCompat, or the cast in the binding below throws.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_card_best_price_store_information_item, parent, false)
        // A missing storeOption fails here, with its resource name in the message, rather than
        // later at bind time.
        val storeOption = ViewFinder.findChildViewById(R.id.storeOption, view) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.storeOption)
            )
        return StoreViewHolder(
            ContainerBinding(1, storeOption, view as LinearLayoutCompat)
        )
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val data = getItem(position)
        (holder.binding.view as MaterialTextView).text = data
    }
}
