/*
 * Loads notifications, reporting the outcome as a NotificationsResult value.
 */
package notifications5

interface NotificationsRepository {
    suspend fun getNotifications(): NotificationsResult
}
