/*
 * Declares the analytics callbacks for the notification overlay. The five abstract methods are
 * implemented by NotificationAnalytics. The default methods below only forward the overlay's own
 * names to those five, so an implementer overrides just the abstract ones.
 */
package notifications2

import notifications.overlay.UiNotificationOverlayItem

interface NotificationEvents {
    fun trackNotificationClick(notification: UiNotificationOverlayItem, position: Int, originFeedType: String)
    fun trackCarouselOpened(originFeedType: String)
    fun trackDateExpanded(dateExpanded: String, originFeedType: String)
    fun trackDateCollapsed(dateCollapsed: String, originFeedType: String)
    fun trackViewed(originFeedType: String)

    // The overlay's callers name the same events so; the sent events tell which is which.
    fun trackNotificationClicked(notification: UiNotificationOverlayItem, position: Int, originFeedType: String) =
        trackNotificationClick(notification, position, originFeedType)
    fun trackGroupExpanded(dateExpanded: String, originFeedType: String) = trackDateExpanded(dateExpanded, originFeedType)
    fun trackGroupCollapsed(dateCollapsed: String, originFeedType: String) = trackDateCollapsed(dateCollapsed, originFeedType)
    /**
     * Lands in trackCarouselOpened, which in NotificationAnalytics sends a NotificationsDismissed
     * event.
     */
    fun trackOverlayDismissed(originFeedType: String) = trackCarouselOpened(originFeedType)
    fun trackShowAllClicked(originFeedType: String) = trackViewed(originFeedType)
}
