/*
 * Defines a suspendable call, with no parameters, that loads notifications.
 */
package app.notifications3

interface GetNotificationsUseCase {
    suspend operator fun invoke(): NotificationsResult
}
