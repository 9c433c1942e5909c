package app.notifications2

/**
 * A row of the notifications list: each loaded notification, then one footer after them.
 */
sealed class NotificationsListItem {
    data class Notification(val notification: UiNotification) : NotificationsListItem()

    object Footer : NotificationsListItem()
}
