/*
 * Closing the overlay logs the dismissal, hides the overlay and then refreshes the notifications
 * count.
 */
package grouped.notifications

import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel

internal fun GroupedNotificationsViewModel.onNotificationsDismissed() {
    notificationsOverlayAnalyticsTracker.trackOverlayDismissed(originFeedType)
    dismissNotificationOverlay()
    refreshNotificationsCount()
}
