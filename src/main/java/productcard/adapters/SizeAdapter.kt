/*
 * Shows a list of size strings in a RecyclerView. Each row inflates the size item layout and wraps
 * its root and sizeLabel view in a ResultsStateBinding. onBindViewHolder writes the string into
 * the binding's titleView. ListAdapter uses SizeDiffCallback to work out list updates.
 */
package productcard.adapters

import app.device.ViewFinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.productlist.layout.ResultsStateBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R

internal class SizeAdapter : ListAdapter<String, SizeViewHolder>(SizeDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SizeViewHolder {
        // attachToRoot is false so RecyclerView adds the view itself; the root must be a
        // ConstraintLayout or the cast below throws.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_card_best_price_size_item, parent, false)
        // A missing sizeLabel fails here, with its resource name in the message, rather than later
        // at bind time.
        val sizeLabel = ViewFinder.findChildViewById(R.id.sizeLabel, view) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sizeLabel)
            )
        return SizeViewHolder(
            ResultsStateBinding(view as ConstraintLayout, sizeLabel, 1)
        )
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.titleView.text = data
    }
}
