/*
 * Gives the current new-alerts count as either Success or Error.
 */
package notifications

interface GetNotificationsCountUseCase {
    suspend operator fun invoke(): NotificationsCountResult
}
