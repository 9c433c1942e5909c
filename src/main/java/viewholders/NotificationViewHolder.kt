/*
 * Holds one grouped notification item. Its root view is the binding's container, and its listeners
 * can be reassigned after construction.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.login.MenuAndFragmentListener
import app.ui.binding2.ItemGroupedNotificationItemBinding
import com.dalterel.design.notifications.GroupedNotificationCard

internal class NotificationViewHolder(
    internal val binding: ItemGroupedNotificationItemBinding,
    internal var interactor: MenuAndFragmentListener?,
    internal var style: GroupedNotificationCard.ExpandClickListener?
) : RecyclerView.ViewHolder(binding.container) {

    companion object {
        /**
         * The view type value this holder uses in an adapter.
         */
        internal const val VIEW_TYPE = 0
    }
}
