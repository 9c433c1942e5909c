/*
 * Shows lists as card rows, diffed by the callback; binds fully or, for an AddToUgl payload, only
 * the matching-product flag, and rebuilds the click listener on every bind.
 */
package app.userlists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.sync.ItemClickListener
import com.dalterel.user_generated_list.databinding.ItemUglBinding
import app.userlists.UglItemUI
import imaging.ImageRequestProcessor

class UglAdapter : ListAdapter<UglItemUI, UglViewHolder>(UglItemDiffCallback()) {

    /**
     * Read only when a holder is created, so it reaches only holders inflated after it is set.
     */
    var imageLoader: ImageRequestProcessor? = null

    /** Called with the row's list when a row is tapped; the sheet sets it. */
    var onUglClicked: ((UglItemUI) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UglViewHolder {
        val binding =
            ItemUglBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UglViewHolder(binding, imageLoader)
    }

    override fun onBindViewHolder(holder: UglViewHolder, position: Int) {
        // Full binds go through the payload overload with Unchanged, so both title and flag get
        // set.
        onBindViewHolder(holder, position, mutableListOf<Any>(UglItemChange.Unchanged))
    }

    override fun onBindViewHolder(holder: UglViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first UglItemChange payload is used; with none, the row is fully rebound.
        val payload = payloads.filterIsInstance<UglItemChange>().firstOrNull()
            ?: UglItemChange.Unchanged

        val item = getItem(position)
        val card = holder.binding.uglCard

        when (payload) {
            is UglItemChange.Unchanged -> {
                card.title = item.title
                card.containsMatchingProduct = item.containsMatchingProduct
            }
            is UglItemChange.AddToUgl -> {
                card.containsMatchingProduct = payload.containsMatchingProduct
            }
        }

        // Rebuilt on every bind, including flag-only ones, so the listener always holds the item
        // now at this position.
        card.itemClickListener = ItemClickListener(holder, item)
    }
}
