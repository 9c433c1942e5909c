package app.home.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventBridge
import app.home.items.ListItem.CheckboxListItem
import app.home.items.ListItem.ChevronListItem
import app.login.MenuAndFragmentListener
import app.sync.NotificationItemClickListener
import app.ui.binding.CheckboxListItemBinding
import app.ui.binding.ChevronListItemBinding
import app.ui.binding2.ItemGroupedNotificationItemBinding
import com.dalterel.design.notifications.GroupedNotificationCard
import notifications.overlay.UiNotificationOverlayItem
import viewholders.NotificationViewHolder

/**
 * Kind 0 shows ListItem filter rows; any other kind shows UiNotificationOverlayItem cards. Only
 * kind 1 diffs by product id; every other kind uses the ListItem rules.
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

    // Both are read only in onCreateViewHolder, so they must be set before this adapter creates
    // holders, and later changes reach only new holders. A non-null value of the type the holder
    // doesn't expect throws ClassCastException.
    internal var owner: Any? = null
    internal var notificationListener: GroupedNotificationCard.ExpandClickListener? = null


    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            // The when covers both ListItem subtypes. Other kinds use the default view type 0 for
            // every row.
            0 -> when (currentList[position] as ListItem<*>) {
                is ChevronListItem<*> -> VIEW_TYPE_CHEVRON
                is CheckboxListItem<*> -> VIEW_TYPE_CHECKBOX
            }

            else -> super.getItemViewType(position)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                holder as FilterViewHolder
                when (holder) {
                    is FilterViewHolder.ItemViewHolder -> {
                        val item = currentList[position] as CheckboxListItem<*>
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
                        val item = currentList[position] as ChevronListItem<*>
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

            else -> {
                holder as NotificationViewHolder
                val item = getItem(position) as UiNotificationOverlayItem
                holder.binding.groupedNotificationCard
                    .apply {
                        title = item.title
                        setProductPhoto(item.productImage)
                        setCreatedLabel(item.createdDate)
                        setType(item.type)
                        // With a visible sale, the old price goes in the original slot and the
                        // current price in the sale slot: priceOld 100 and price 80 show 100 and
                        // 80. Without a sale, the current price fills the original slot and the
                        // sale price is hidden.
                        setOriginalPrice(if (item.salePriceVisible) item.priceOld else item.price)
                        setSalePrice(item.price)
                        setSalesPriceVisible(item.salePriceVisible)
                        setItemClickListener(NotificationItemClickListener(position, holder, item))
                        setExpandClickListener(EventBridge(holder))
                    }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                when (viewType) {
                    VIEW_TYPE_CHEVRON -> FilterViewHolder.BindingViewHolder(
                        ChevronListItemBinding.inflate(
                            inflater, parent, false
                        ), notificationListener as EventBridge?
                    )

                    VIEW_TYPE_CHECKBOX -> FilterViewHolder.ItemViewHolder(
                        CheckboxListItemBinding.inflate(inflater, parent, false),
                        owner as ItemBinder?
                    )

                    else -> throw IllegalArgumentException("Invalid viewType $viewType")
                }
            }

            else -> {
                NotificationViewHolder(
                    ItemGroupedNotificationItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), owner as MenuAndFragmentListener?, notificationListener
                )
            }
        }
    }
}
