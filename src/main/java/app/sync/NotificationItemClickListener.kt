package app.sync

import app.notifications.GroupedNotificationsFragment
import com.dalterel.design.notifications.GroupedNotificationCard
import notifications.overlay.UiNotificationOverlayItem
import viewholders.NotificationViewHolder

/**
 * A tapped notification card of the overlay opens its product, reported at its one-based position;
 * without an interactor (a collapsed group that can expand) the tap only expands.
 */
internal class NotificationItemClickListener(
    private val position: Int,
    private val holder: NotificationViewHolder,
    private val item: UiNotificationOverlayItem
) : GroupedNotificationCard.ItemClickListener {
    override fun onItemClick() {
        val fragment = holder.interactor?.target as GroupedNotificationsFragment? ?: return
        fragment.getViewModel().onNotificationClick(item, position + 1)
    }
}
