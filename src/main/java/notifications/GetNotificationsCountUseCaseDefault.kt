/*
 * Returns the repository's result unchanged; the repository keeps the daily count and supplies the
 * fallback when a read fails.
 */
package notifications

import notificationscount.NotificationsCountRepository

class GetNotificationsCountUseCaseDefault(
    private val notificationsCountRepository: NotificationsCountRepository
) : GetNotificationsCountUseCase {

    override suspend operator fun invoke(): NotificationsCountResult =
        notificationsCountRepository.getNotificationsCount()
}
