/*
 * Defines the holders for the address search list. Each holder pairs a view binding with the
 * listener that receives clicks on its row, and the file also holds the diff callback for that
 * list. All four holders hand a LinearLayoutCompat root to the sealed base. ItemAdapter picks a
 * subclass by layout and binds it through a when over the sealed type.
 */
package elrira

import app.callbacks.ViewListenerAdapter
import app.binding2.ContainerLabelBinding
import app.binding2.ViewContainerBinding
import addresssearch.SearchSelection
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import ui.binding.ViewContainer
import app.ui.binding2.ViewGroupBinding
import app.dialog.ViewUtils

sealed class ItemViewHolder(
    itemView: LinearLayoutCompat
) : RecyclerView.ViewHolder(itemView) {

    class AddressViewHolder(
        val binding: ContainerLabelBinding,
        val onSearchItemClickListener: ViewListenerAdapter,
    ) : ItemViewHolder(binding.container)

    class EmptyViewHolder(
        val binding: ViewGroupBinding,
        val onSearchItemClickListener: ViewListenerAdapter
    ) : ItemViewHolder(binding.root as LinearLayoutCompat) {
        /**
         * The underline is applied once when the holder is created. Binding never touches it.
         */
        init {
            ViewUtils.underline(binding.overlayView as MaterialTextView)
        }
    }

    class ContainerViewHolder(
        val binding: ViewContainer,
        val onSearchItemClickListener: ViewListenerAdapter
    ) : ItemViewHolder(binding.root as LinearLayoutCompat)

    class AddManuallyViewHolder(
        val binding: ViewContainerBinding,
        val onSearchItemClickListener: ViewListenerAdapter
    ) : ItemViewHolder(binding.root as LinearLayoutCompat) {
        /**
         * Only this holder and EmptyViewHolder underline their text; address and container rows
         * show their label plain.
         */
        init {
            ViewUtils.underline(binding.child as MaterialTextView)
        }
    }

    /**
     * Both checks use plain equality, so an item whose equals result changes is treated as removed
     * and re-inserted, not updated in place. Any item that is not a SearchSelection throws
     * ClassCastException.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return (oldItem as SearchSelection) == (newItem as SearchSelection)
        }
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return (oldItem as SearchSelection) == (newItem as SearchSelection)
        }
    }
}
