package notifications.tracking

import app.heroimage.DiscoveryDetailsAnalyticsData
import app.heroimage.DiscoveryItem

/** Tracks analytics events for discovery details and their items */
interface NotificationTracker {

    fun trackClose()
    /**
     * In NotificationTrackerImpl, trackClick, trackView and trackAction send nothing until this
     * has been called.
     */
    fun trackOpen(item: DiscoveryDetailsAnalyticsData, origin: String)
    fun trackClick(details: DiscoveryItem)
    fun trackView(details: DiscoveryItem)
    fun openForYou()
    fun trackAction()
}
