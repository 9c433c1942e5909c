/*
 * Either no notifications, or a loaded list of overlay entries.
 */
package notifications.overlay2

sealed class NotificationsState {
    object Empty : NotificationsState()
    data class Success(val notifications: List<NotificationsOverlayItemResponse>) : NotificationsState()
}
