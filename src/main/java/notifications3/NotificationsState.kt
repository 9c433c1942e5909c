package notifications3

/**
 * Loading and Empty carry no data. Success carries the list, which may be empty.
 */
sealed class NotificationsState {
    object Loading : NotificationsState()
    object Empty : NotificationsState()
    data class Success(val notifications: List<NotificationOverlayItemResult>) : NotificationsState()
}
