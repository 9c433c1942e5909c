/*
 * Shows grouped notification cards, each holding a nested adapter that lists the group's
 * notifications. Binding picks one of three states per group. It sets the group header's click
 * listener, then the nested adapter's owner and notificationListener, before submitting the
 * group's notifications to it. host and listener are handed to each CategoryItemViewHolder at
 * creation, cast to MenuAndFragmentListener and MultiListener. They must hold those types, or
 * null, before holders are created.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.internal.MultiListener
import app.login.MenuAndFragmentListener
import app.ui.binding3.ItemGroupedNotificationBinding
import notifications.overlay.GroupedNotification
import viewholders.CategoryItemViewHolder
import viewholders.CollapseGroupClickListener
import viewholders.ExpandGroupClickListener
import viewholders.GroupExpandCallback

internal class MixedListAdapter(private val kind: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        when (kind) {
            /**
             * Kind 1 diffs GroupedNotification items by full equality; any other kind gets the
             * CategoryEntry rules.
             */
            1 -> FilterItemDiffCallback(1)
            else -> FilterItemDiffCallback(0)
        }
    ) {
    companion object {
        private const val VIEW_TYPE_NESTED_LIST = 1
        private const val VIEW_TYPE_ROOT_ITEM = 2
    }

    var host: Any? = null
    var listener: Any? = null

    // Kind 0's rows (CategoryEntry) wait in MixedListAdapterRest.kt with the filter sheets.
    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            else -> {
                // Whatever the kind, rows are bound here as GroupedNotification.
                holder as CategoryItemViewHolder
                val item = getItem(position) as GroupedNotification
                // Example: an expanded group gets a collapse handler. A collapsed group with
                // canExpand true gets an expand handler, a GroupExpandCallback for its cards and
                // no owner. A collapsed group with canExpand false has its header click cleared.
                // In the expanded and plain states, the cards get the holder's interactor as
                // owner.
                if (item.isExpanded) {
                    holder.binding.notificationCountGroup.setOnClickListener(
                        CollapseGroupClickListener(holder, item, position)
                    )
                    holder.adapter.notificationListener = null
                    holder.adapter.owner = holder.interactor
                } else if (item.canExpand && !item.isExpanded) {
                    holder.binding.notificationCountGroup.setOnClickListener(
                        ExpandGroupClickListener(holder, item, position)
                    )
                    holder.adapter.notificationListener = GroupExpandCallback(holder, item, position)
                    holder.adapter.owner = null
                } else {
                    holder.adapter.owner = holder.interactor
                    holder.adapter.notificationListener = null
                    holder.binding.notificationCountGroup.setOnClickListener(null)
                }
                holder.binding.chevronDown.visibility =
                    if (item.canExpand) View.VISIBLE else View.GONE
                holder.binding.headerTextView.text = item.notificationCount
                // The owner and listener are set before submitList, so cards bound from this list
                // read the new values.
                holder.adapter.submitList(item.notifications)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            else -> CategoryItemViewHolder(
                ItemGroupedNotificationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), host as MenuAndFragmentListener?, listener as MultiListener?
            )
        }
    }
}
