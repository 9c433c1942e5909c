/*
 * Turns notification overlay interactions into analytics events. Each callback builds exactly one
 * event that carries the caller's origin feed type and hands it to the tracker. The class keeps no
 * state besides that tracker, so the calls can come in any order.
 */
package notifications2

import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import notifications.overlay.UiNotificationOverlayItem

class NotificationAnalytics(
    tracker: CompositeAnalyticsTracker
) : NotificationEvents {
    /**
     * Stores the composite under the AnalyticsTracker type, so the methods below use only its
     * track call.
     */
    private val tracker: AnalyticsTracker = tracker

    override fun trackNotificationClick(notification: UiNotificationOverlayItem, position: Int, originFeedType: String) {
        // When priceOld is null or blank, the current price is reported as both price and
        // salePrice. For example, a blank priceOld with a price of "40" sends "40" twice.
        val priceOld = if (notification.priceOld.isNullOrBlank()) notification.price else notification.priceOld
        // referrerFeedType is fixed to the carousel label no matter which screen the click came
        // from.
        val clickedCarouselItem = AnalyticsEvent.ClickedNotification(
            onSale = notification.salePriceVisible,
            originFeedType = originFeedType,
            referrerFeedType = "alerts carousel",
            price = priceOld,
            productId = notification.productId,
            productSlug = notification.slug,
            salePrice = notification.price,
            type = notification.type,
            position = position
        )
        tracker.track(clickedCarouselItem)
    }

    /**
     * Sends a NotificationsDismissed event. This is the method that trackOverlayDismissed forwards
     * to.
     */
    override fun trackCarouselOpened(originFeedType: String) {
        val viewedCarousel = AnalyticsEvent.NotificationsDismissed(
            originFeedType = originFeedType
        )
        tracker.track(viewedCarousel)
    }

    override fun trackDateExpanded(dateExpanded: String, originFeedType: String) {
        val expandedItem = AnalyticsEvent.ExpandNotificationsCard(
            dateExpanded = dateExpanded,
            originFeedType = originFeedType
        )
        tracker.track(expandedItem)
    }

    override fun trackDateCollapsed(dateCollapsed: String, originFeedType: String) {
        val collapsedItem = AnalyticsEvent.CollapsedNotificationsCard(
            dateCollapsed = dateCollapsed,
            originFeedType = originFeedType
        )
        tracker.track(collapsedItem)
    }

    /**
     * Sends ClickedShowAllNotifications. trackShowAllClicked forwards here.
     */
    override fun trackViewed(originFeedType: String) {
        val viewedEvent = AnalyticsEvent.ClickedShowAllNotifications(
            originFeedType = originFeedType
        )
        tracker.track(viewedEvent)
    }
}
