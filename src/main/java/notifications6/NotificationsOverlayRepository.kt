package notifications6

import notifications.overlay2.NotificationsState

/*Loads the notifications overlay: Success with the mapped notifications, or Empty when they could not be loaded.*/

interface NotificationsOverlayRepository {
    suspend fun getNotificationsOverlay(): NotificationsState
}
