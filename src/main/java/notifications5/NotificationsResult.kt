/*
 * Closed set of repository outcomes, so a when over it can be exhaustive.
 */
package notifications5

sealed class NotificationsResult {
    data class Success(val notifications: List<NotificationItemResponse>) : NotificationsResult()
    object NetworkError : NotificationsResult()
    object ParseError : NotificationsResult()
}
