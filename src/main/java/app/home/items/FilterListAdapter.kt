/*
 * Shows a mixed filter list of root, child, colour and size rows in a RecyclerView, diffing
 * submitted lists with FilterListItemDiffCallback. getItemViewType maps each FilterListItem
 * subtype to an integer code. onCreateViewHolder turns that code into an inflated layout and the
 * matching ListItemViewHolder. onBindViewHolder casts the item at the position back to its subtype
 * to fill the views. Each holder copies the adapter's listener for its row kind when it is
 * created, so the four listener fields must be set before rows are first created. Taps pass the
 * bound FilterListItem to that listener.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewListenerAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.dalterel.design.filters.CategoryV1ChildFilterItem
import com.dalterel.design.filters.CategoryV1RootFilterItem
import com.dalterel.lystapp.R
import app.filters.ui.CallbackAdapter
import app.ui.binding.BannerBinding
import app.ui.binding.LayoutBinding
import app.ui.binding.SizeFilterItemBinding
import app.ui.bindings.SwitchableLayoutBinding
import app.filters.ui.FilterRowListener as WrappedCallback
import app.filters.ui.invoke
import app.device.ViewFinder as ViewLookup

class FilterListAdapter<T> :
    ListAdapter<FilterListItem<T>, RecyclerView.ViewHolder>(FilterListItemDiffCallback()) {
    /**
     * Each of these four listeners is read only in onCreateViewHolder and stored in the new
     * holder, so reassigning one later leaves holders that already exist with the old value.
     */
    var rootListener: CallbackAdapter? = null
    var childListener: ViewListenerAdapter? = null
    var colourListener: WrappedCallback? = null
    var sizeListener: WrappedCallback? = null

    /**
     * These codes must match the branches of onCreateViewHolder: root is 2, child is 3, colour is
     * 1 and size is 4. For example, a ColorListItem at position 0 yields 1, which inflates
     * colour_filter_item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FilterListItem.RootListItem<*> -> 2
            is FilterListItem.ChildListItem<*> -> 3
            is FilterListItem.ColorListItem<*> -> 1
            is FilterListItem.SizeListItem<*> -> 4
            else -> 0
        }
    }

    /**
     * The holder's class decides which item cast runs, so the cast relies on the item at this
     * position having the subtype the holder was created for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListItemViewHolder.RootViewHolder<*> -> {
                val item = getItem(position) as FilterListItem.RootListItem<*>
                // The old listener is dropped before the title and chevron change, then replaced
                // with one that captures this position's item, so a recycled holder reports the
                // row it now shows.
                holder.binding.layout.setOnClickListener(null)
                (holder.binding.secondaryLayout as CategoryV1RootFilterItem).title = item.label
                (holder.binding.secondaryLayout as CategoryV1RootFilterItem).setChevronVisible(item.isChevronVisible)
                holder.binding.layout.setOnClickListener { holder.listener?.invoke(item) }
            }
            is ListItemViewHolder.ChildViewHolder<*> -> {
                val item = getItem(position) as FilterListItem.ChildListItem<*>
                // Child rows use the same order of clear, fill and reattach as root rows, showing
                // the checked state through setCategorySelected.
                holder.binding.root.setOnClickListener(null)
                (holder.binding.extra as CategoryV1ChildFilterItem).title = item.label
                (holder.binding.extra as CategoryV1ChildFilterItem).setCategorySelected(item.isChecked)
                holder.binding.root.setOnClickListener { holder.listener?.invoke(item) }
            }
            is ListItemViewHolder.ColourViewHolder<*> -> {
                val item = getItem(position) as FilterListItem.ColorListItem<*>
                (holder.binding.filterColorText as MaterialTextView).text = item.label
                // The image background is reloaded from the item's drawable resource on every
                // bind.
                holder.binding.filterColorImageView.background =
                    ContextCompat.getDrawable(
                        holder.binding.root.context,
                        item.imageResource
                    )
                // The stroke width follows the checked state: the enabled dimension when checked
                // and the disabled one otherwise, so a recycled card never keeps another row's
                // stroke.
                if (item.isChecked) {
                    (holder.binding.filterColorCard as MaterialCardView).strokeWidth =
                        holder.binding.root.context.resources.getDimensionPixelOffset(R.dimen.color_card_view_stroke_enable_preferred_with)
                } else {
                    (holder.binding.filterColorCard as MaterialCardView).strokeWidth =
                        holder.binding.root.context.resources.getDimensionPixelOffset(R.dimen.color_card_view_stroke_disable_preferred_with)
                }
                // The container and the text also take isChecked as their selected state, set on
                // every bind so recycled views are reset.
                holder.binding.filterColorContainer.isSelected = item.isChecked
                holder.binding.filterColorText.isSelected = item.isChecked
                holder.binding.root.setOnClickListener { holder.listener?.invoke(item) }
            }
            is ListItemViewHolder.SizeViewHolder<*> -> {
                val item = getItem(position) as FilterListItem.SizeListItem<*>
                holder.binding.root.setOnClickListener(null)
                holder.binding.sizeItem.title = item.label
                holder.binding.sizeItem.setSizeSelected(item.isChecked)
                holder.binding.root.setOnClickListener { holder.listener?.invoke(item) }
            }
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches item views
     * itself. Each branch checks for its required child view and throws NullPointerException
     * naming that resource when the layout lacks it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val view = inflater.inflate(R.layout.category_v1_root_filter_list_item, parent, false)
                // The lookup can return null, hence the nullable cast and the explicit check
                // below.
                val child = ViewLookup.findChildViewById(R.id.listItemRoot, view) as CategoryV1RootFilterItem?
                if (child != null) {
                    val binding = SwitchableLayoutBinding(view as ConstraintLayout, child, 2)
                    ListItemViewHolder.RootViewHolder<T>(binding, rootListener)
                } else {
                    val name = view.resources.getResourceName(R.id.listItemRoot)
                    throw NullPointerException("Missing required view with ID: $name")
                }
            }
            3 -> {
                val view = inflater.inflate(R.layout.category_v1_child_filter_list_item, parent, false)
                val child = ViewLookup.findChildViewById(R.id.listItemChild, view) as CategoryV1ChildFilterItem?
                if (child != null) {
                    val binding = LayoutBinding(view as ConstraintLayout, child, 0)
                    ListItemViewHolder.ChildViewHolder<T>(binding, childListener)
                } else {
                    val name = view.resources.getResourceName(R.id.listItemChild)
                    throw NullPointerException("Missing required view with ID: $name")
                }
            }
            1 -> {
                val view = inflater.inflate(R.layout.colour_filter_item, parent, false)
                // The colour layout's root is the card itself, so the same view is passed twice to
                // BannerBinding.
                val cardView = view as MaterialCardView
                // Tracks the child view currently being looked up, for the error message
                var missingId = R.id.filterColorContainer
                val container = ViewLookup.findChildViewById(R.id.filterColorContainer, view) as ConstraintLayout?
                if (container != null) {
                    // The id is advanced before each lookup. If the container is found but the
                    // image view is missing, the message names filterColorImageView.
                    missingId = R.id.filterColorImageView
                    val imageView = ViewLookup.findChildViewById(R.id.filterColorImageView, view) as AppCompatImageView?
                    if (imageView != null) {
                        missingId = R.id.filterColorText
                        val textView = ViewLookup.findChildViewById(R.id.filterColorText, view) as MaterialTextView?
                        if (textView != null) {
                            val binding = BannerBinding(cardView, cardView, container, imageView, textView)
                            // This returns from inside the nested checks, and every failed lookup
                            // falls through to the throw below.
                            return ListItemViewHolder.ColourViewHolder<T>(binding, colourListener)
                        }
                    }
                }
                val name = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }
            // Size rows are built through SizeFilterItemBinding.inflate rather than through a
            // manual child lookup.
            4 -> ListItemViewHolder.SizeViewHolder<T>(
                SizeFilterItemBinding.inflate(
                    inflater,
                    parent
                ), sizeListener
            )
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }
}
