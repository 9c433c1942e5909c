/*
 * Toggles one group between showing only its first notification and showing all of them, then asks
 * the view to scroll and logs the change with the analytics tracker. The full group is always
 * rebuilt from pendingNotifications, so index must be in range of both that list and the state's
 * items.
 */
package grouped.notifications

import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel.Action
import notifications.overlay.GroupedNotification

internal suspend fun GroupedNotificationsViewModel.expandGroupedNotifications(
    index: Int,
    item: GroupedNotification
) {
    val newItem = pendingNotifications[index].let { pendingItem ->
        val notifications = if (item.isExpanded) {
            // item.isExpanded is the state before the toggle, so an expanded group collapses back
            // to one entry and a collapsed one gets its full list.
            pendingItem.notifications.take(1)
        } else {
            pendingItem.notifications
        }
        item.copy(
            notifications = notifications,
            isExpanded = item.isExpanded.not()
        )
    }
    val newItemList = _state.value.items.toMutableList().apply { set(index, newItem) }

    _state.value = _state.value.copy(items = newItemList)
    _actions.emit(Action.ScrollNotificationsList())
    // This check also reads the flag from before the toggle, so isExpanded being true logs a
    // collapse.
    item.let { notification ->
        if (notification.isExpanded) {
            notificationsOverlayAnalyticsTracker.trackGroupCollapsed(
                notification.groupName,
                originFeedType
            )
        } else {
            notificationsOverlayAnalyticsTracker.trackGroupExpanded(
                notification.groupName,
                originFeedType
            )
        }
    }
}
