/*
 * Interface for loading the notifications overlay as a NotificationsState.
 */
package notifications4

import notifications3.NotificationsState

interface GetNotificationsOverlayUseCase {
    suspend fun fetchOverlay(): NotificationsState
}
