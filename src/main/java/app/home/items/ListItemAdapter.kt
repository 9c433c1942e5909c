/*
 * Binds one RecyclerView list whose element type, diff rules, view types and holders all follow
 * the constructor's kind. For kind 0, getItemViewType maps each ListItem subtype to a view type,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder then fills the label and
 * the checkbox or chevron and installs a click listener. The notification path uses one view type
 * and one holder class. The owner field is cast to ItemBinder for filter holders and to
 * MenuAndFragmentListener for notification holders, so a value of the wrong type throws
 * ClassCastException.
 */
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
import app.login.MenuAndFragmentListener
import app.sync.NotificationItemClickListener
import app.ui.binding2.ItemGroupedNotificationItemBinding
import com.dalterel.design.notifications.GroupedNotificationCard
import notifications.overlay.UiNotificationOverlayItem
import viewholders.NotificationViewHolder

/**
 * Kind 0 shows ListItem filter rows; any other kind shows the overlay's UiNotificationOverlayItem
 * cards (the notifications list has its own adapter, notificationsui.NotificationsAdapter).
 */
internal class ListItemAdapter(private val kind: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        when (kind) {
            /**
             * Kind 1 gets productId-based notification diffing; every other kind, 0 included, gets
             * the ListItem diffing.
             */
            1 -> ListItemDiffCallback(1)
            else -> ListItemDiffCallback(0)
        }
    ) {
    companion object {
        private const val VIEW_TYPE_CHEVRON = 1
        private const val VIEW_TYPE_CHECKBOX = 2
    }

    // Filter rows read these only in onCreateViewHolder, so later changes reach only new holders;
    // notification cards read them again at each bind.
    internal var owner: Any? = null
    internal var notificationListener: GroupedNotificationCard.ExpandClickListener? = null

    /** The filter sheets name the rows' owner so. */
    internal var filtersCallback: Any?
        get() = owner
        set(value) {
            owner = value
        }

    override fun getItemViewType(position: Int): Int {
        // Non-filter kinds take RecyclerView's default view type, 0, which onCreateViewHolder
        // ignores for them.
        if (kind != 0) return super.getItemViewType(position)
        // The when covers both ListItem subtypes.
        return when (currentList[position] as ListItem<*>) {
            is ChevronListItem<*> -> VIEW_TYPE_CHEVRON
            is CheckboxListItem<*> -> VIEW_TYPE_CHECKBOX
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind != 0) {
            // Holder fields are refreshed from the adapter on each bind, so a changed owner or
            // notificationListener reaches a recycled card the next time it is bound.
            holder as NotificationViewHolder
            val item = getItem(position) as UiNotificationOverlayItem
            holder.interactor = owner as MenuAndFragmentListener?
            holder.style = notificationListener
            holder.binding.groupedNotificationCard.apply {
                title = item.title
                productPhoto = item.productImage
                createdLabel = item.createdDate
                type = item.type
                // With a visible sale, the old price goes in the original slot and the current
                // price in the sale slot; without one, the current price fills the original slot.
                originalPrice = if (item.salePriceVisible) item.priceOld else item.price
                // Example: with the sale visible, priceOld 50 and price 30 fill the slots with 50
                // and 30. With it hidden, both slots get 30, and setSalesPriceVisible(false)
                // governs the sale slot.
                salePrice = item.price
                setSalesPriceVisible(item.salePriceVisible)
                itemClickListener = NotificationItemClickListener(position, holder, item)
                // holder.style was just set from notificationListener, so a null adapter listener
                // leaves the card's expand listener null.
                expandClickListener = holder.style
            }
            return
        }
        when (holder as FilterViewHolder<Any?>) {
            is FilterViewHolder.ItemViewHolder -> {
                holder as FilterViewHolder.ItemViewHolder<Any?>
                val item = currentList[position] as CheckboxListItem<Any?>
                // The old listener is detached before the fields change and is replaced at the end
                // with one built for this item and holder.
                holder.binding.root.setOnClickListener(null)
                holder.binding.listItemLabel.text = item.label
                holder.binding.listItemCheckbox.apply {
                    isChecked = item.isChecked
                    // A non-clickable checkbox does not consume the tap, so touches reach the row
                    // root and its CheckboxToggleListener.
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
                // GONE drops the chevron from layout, so it takes no space.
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
        // Notification holders receive owner and notificationListener as they stand at creation;
        // onBindViewHolder overwrites both later.
        if (kind != 0) {
            return NotificationViewHolder(
                ItemGroupedNotificationItemBinding.inflate(inflater, parent, false),
                owner as MenuAndFragmentListener?, notificationListener
            )
        }
        // For kind 0, viewType comes from getItemViewType above, which yields only these two
        // values.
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
