/*
 * Fetches the notifications overlay from the repository and turns the repository's state into the
 * notifications3 NotificationsState that callers use. An Empty result and a Success with an empty
 * list both become Empty, so a returned Success always holds at least one item. The private list
 * extension converts the items field by field.
 */
package notifications4

import notifications.overlay2.NotificationsOverlayItemResponse as NotificationResponse
import notifications.overlay2.NotificationsState as OverlayNotificationsState
import notifications3.NotificationOverlayItemResult as NotificationOverlayItem
import notifications3.NotificationsState
import notifications6.NotificationsOverlayRepository

class GetNotificationsOverlayUseCaseDefault(
    private val repository: NotificationsOverlayRepository,
) : GetNotificationsOverlayUseCase {

    override suspend fun fetchOverlay(): NotificationsState {
        return when (val result = repository.getNotificationsOverlay()) {
            OverlayNotificationsState.Empty -> NotificationsState.Empty
            is OverlayNotificationsState.Success -> {
                if (result.notifications.isEmpty()) {
                    NotificationsState.Empty
                } else {
                    NotificationsState.Success(
                        result.notifications.toNotificationOverlayItems(),
                    )
                }
            }
        }
    }

    /**
     * Keeps the input order and yields exactly one overlay item per response, copying the eight
     * fields unchanged.
     */
    private fun List<NotificationResponse>.toNotificationOverlayItems(): List<NotificationOverlayItem> {
        return map { notification ->
            with(notification) {
                NotificationOverlayItem(
                    type = type,
                    createdDate = createdDate,
                    productId = productId,
                    slug = slug,
                    price = price,
                    priceOld = priceOld,
                    productImage = productImage,
                    title = title,
                )
            }
        }
    }
}
