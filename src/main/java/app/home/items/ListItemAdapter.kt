package app.home.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.items.ListItem.CheckboxListItem
import app.home.items.ListItem.ChevronListItem
import app.ui.binding.CheckboxListItemBinding
import app.ui.binding.ChevronListItemBinding

/**
 * Kind 0 shows ListItem filter rows. (The notification cards that other kinds showed are the
 * notifications list's own adapter, notificationsui.NotificationsAdapter.)
 */
internal class ListItemAdapter(private val kind: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        when (kind) {
            1 -> ListItemDiffCallback(1)
            else -> ListItemDiffCallback(0)
        }
    ) {
    companion object {
        private const val VIEW_TYPE_CHEVRON = 1
        private const val VIEW_TYPE_CHECKBOX = 2
    }

    // Read only in onCreateViewHolder, so it must be set before this adapter creates holders, and
    // later changes reach only new holders.
    internal var owner: Any? = null

    /** The filter sheets name the rows' owner so. */
    internal var filtersCallback: Any?
        get() = owner
        set(value) {
            owner = value
        }

    override fun getItemViewType(position: Int): Int {
        // The when covers both ListItem subtypes.
        return when (currentList[position] as ListItem<*>) {
            is ChevronListItem<*> -> VIEW_TYPE_CHEVRON
            is CheckboxListItem<*> -> VIEW_TYPE_CHECKBOX
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder as FilterViewHolder<Any?>) {
            is FilterViewHolder.ItemViewHolder -> {
                holder as FilterViewHolder.ItemViewHolder<Any?>
                val item = currentList[position] as CheckboxListItem<Any?>
                holder.binding.root.setOnClickListener(null)
                holder.binding.listItemLabel.text = item.label
                // The checkbox only displays the state. It is not clickable, so taps fall
                // through to the row listener, which does the toggling.
                holder.binding.listItemCheckbox.apply {
                    isChecked = item.isChecked
                    isClickable = false
                }
                holder.binding.root.setOnClickListener(
                    CheckboxToggleListener(
                        0, item, holder
                    )
                )
            }

            is FilterViewHolder.BindingViewHolder -> {
                holder as FilterViewHolder.BindingViewHolder<Any?>
                val item = currentList[position] as ChevronListItem<Any?>
                holder.binding.root.setOnClickListener(null)
                holder.binding.listItemLabel.text = item.label
                holder.binding.listItemChevron.visibility =
                    if (item.isChevronVisible) View.VISIBLE else View.GONE
                holder.binding.root.setOnClickListener(
                    ChevronClickListener(
                        0, holder, item
                    )
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CHEVRON -> FilterViewHolder.BindingViewHolder(
                ChevronListItemBinding.inflate(
                    inflater, parent, false
                ), owner as ItemBinder<Any?>?
            )

            VIEW_TYPE_CHECKBOX -> FilterViewHolder.ItemViewHolder(
                CheckboxListItemBinding.inflate(inflater, parent, false),
                owner as ItemBinder<Any?>?
            )

            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }
}
