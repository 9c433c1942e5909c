/*
 * Outcome of loading notifications: a non-empty item list, an empty result, or one of two error
 * kinds.
 */
package app.notifications3

sealed class NotificationsResult {
    data class Success(val notifications: List<NotificationItemResult>) : NotificationsResult()
    object Empty : NotificationsResult()
    object GenericError : NotificationsResult()
    object Error : NotificationsResult()
}
