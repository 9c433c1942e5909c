/*
 * Fetches the overlay notifications and, on success, converts each one to a UI item and groups the
 * items by creation date, keeping at most two groups. The full list for each group goes into
 * pendingNotifications, while the displayed state gets a copy holding only the first item, which
 * is what lets expanding restore the rest. Loading and empty results leave state untouched.
 */
package grouped.notifications

import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel
import com.dalterel.lystapp.R
import notifications3.NotificationsState
import notifications.overlay.GroupedNotification
import notifications.overlay.UiNotificationOverlayItem

internal suspend fun GroupedNotificationsViewModel.getGroupedNotifications() {
    when (val result = getNotificationsOverlay.fetchOverlay()) {
        is NotificationsState.Success -> {
            val newGroupedNotifications = mutableListOf<GroupedNotification>()
            val notifications = result.notifications
                .map {
                    // The last argument is true only when priceOld has non-blank text.
                    UiNotificationOverlayItem(
                        it.type,
                        it.createdDate,
                        it.productId,
                        it.slug,
                        it.price,
                        it.priceOld,
                        it.productImage,
                        it.title,
                        !it.priceOld.isNullOrBlank()
                    )
                }
                .groupBy { it.createdDate }

            // Only the first two groups are kept and shown
            var groupCount = 0
            // groupBy keeps the order in which dates first appear, so the two dates that show up
            // first win; for example, dates A, B, A, C give group A with two items and group B
            // with one, and C is skipped.
            notifications.forEach { (createdAt, list) ->
                if (groupCount != 2) {
                    // list.size is passed both as the plural quantity and as the format argument,
                    // and only groups with more than one item can expand.
                    val groupedNotification = GroupedNotification(
                        notificationCount = this@getGroupedNotifications.strings.formatQuantity(
                            R.plurals.notifications_carousel_notification_count,
                            list.size,
                            list.size
                        ),
                        notifications = list,
                        isExpanded = false,
                        canExpand = list.size > 1,
                        groupName = createdAt
                    )
                    pendingNotifications.add(groupedNotification)
                    newGroupedNotifications.add(groupedNotification.copy(notifications = list.take(1)))
                    groupCount++
                }
            }

            _state.value = _state.value.copy(items = newGroupedNotifications)
        }

        NotificationsState.Loading -> Unit
        NotificationsState.Empty -> Unit
    }
}
