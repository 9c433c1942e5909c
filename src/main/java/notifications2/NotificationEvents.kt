package notifications2

import notifications.overlay.UiNotificationOverlayItem

/**
 * These are analytics hooks for the notification carousel. Every event carries the feed type it
 * was triggered from.
 */
interface NotificationEvents {
    fun trackNotificationClick(notification: UiNotificationOverlayItem, position: Int, originFeedType: String)
    fun trackCarouselOpened(originFeedType: String)
    fun trackDateExpanded(dateExpanded: String, originFeedType: String)
    fun trackDateCollapsed(dateCollapsed: String, originFeedType: String)
    fun trackViewed(originFeedType: String)
}
