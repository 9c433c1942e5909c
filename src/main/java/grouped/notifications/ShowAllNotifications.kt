/*
 * Tapping show all logs the click and emits an action to open the full notifications list for the
 * origin feed. It then hides the overlay and refreshes the count.
 */
package grouped.notifications

import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel.Action

internal suspend fun GroupedNotificationsViewModel.onShowAllNotificationsClicked() {
    notificationsOverlayAnalyticsTracker.trackShowAllClicked(originFeedType)
    _actions.emit(Action.OpenNotificationsList(originFeedType))
    dismissNotificationOverlay()
    refreshNotificationsCount()
}
