/*
 * Handles a tap on one notification by logging the click with its position and emitting an action
 * to open that product's details from the item's slug and feed types. It then hides the overlay
 * through state.
 */
package grouped.notifications

import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel.Action
import notifications.overlay.UiNotificationOverlayItem

internal suspend fun GroupedNotificationsViewModel.onGroupedNotificationItemClicked(
    item: UiNotificationOverlayItem,
    index: Int
) {
    notificationsOverlayAnalyticsTracker.trackNotificationClicked(
        item,
        index,
        originFeedType
    )
    _actions.emit(
        Action.OpenProductDetailsFromNotifications(
            slug = item.slug,
            originFeedType = item.originFeedType,
            referrerFeedType = item.referrerFeedType
        )
    )
    _state.value = _state.value.copy(isNotificationOverlayVisible = false)
}
