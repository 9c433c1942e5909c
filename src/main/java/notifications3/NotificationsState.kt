package notifications3

/**
 * Loading carries no data. Success carries the list, which may be empty.
 */
sealed class NotificationsState {
    object Loading : NotificationsState()
    data class Success(val notifications: List<NotificationOverlayItemResult>) : NotificationsState()
}
