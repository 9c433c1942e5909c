/*
 * Each method builds one AnalyticsEvent and passes it to the tracker through the infix track.
 * Click and save events also carry the content position kept from the last trackDetailsViewed
 * call, so they report null until that call has run. Cards other than ProductCard and RankedCard
 * send nothing.
 */
package analytics

import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.heroimage.DiscoveryDetailsAnalyticsData
import app.heroimage.DiscoveryItem
import app.heroimage.ToggleableAction
import app.search.NudgeType

/**
 * The discovery details screen's analytics: the screen viewed, a product opened, saved or unsaved,
 * and the save-to-list sheet asked for, each handed on to the app's analytics tracker.
 */
class RedesignAnalyticsTracker(private val analytics: AnalyticsTracker) {

    /**
     * Set only by trackDetailsViewed, and null until then or whenever the caller passes null.
     */
    private var contentPosition: String? = null

    fun trackDetailsViewed(data: DiscoveryDetailsAnalyticsData, contentPosition: String?) {
        this.contentPosition = contentPosition
        analytics track AnalyticsEvent.ViewedDiscoveryDetails(data.originFeedType, data.name)
    }

    fun trackItemClicked(item: DiscoveryItem) {
        // The else branch returns from the whole function, so track is never called for other
        // items.
        analytics track when (item) {
            is DiscoveryItem.ProductCard -> clicked(item.productId, item.slug, item.analyticsData, item.nudgeType)
            is DiscoveryItem.RankedCard -> clicked(item.productId, item.slug, item.analyticsData, item.nudgeType)
            else -> return
        }
    }

    private fun clicked(id: Long, slug: String, data: DiscoveryDetailsAnalyticsData, nudge: NudgeType?) =
        AnalyticsEvent.DiscoveryClickedProduct(data.isAutomated, data.name, data.originFeedType, data.productsCount,
            id, slug, contentPosition, nudge?.name)

    // Called before the toggle: a card that is not yet liked is being saved.
    fun trackPinClicked(pin: ToggleableAction) {
        // The action is matched against the two card types, and any other action returns before
        // anything is tracked.
        val (id, slug, data) = when (pin) {
            is DiscoveryItem.ProductCard -> Triple(pin.productId, pin.slug, pin.analyticsData)
            is DiscoveryItem.RankedCard -> Triple(pin.productId, pin.slug, pin.analyticsData)
            else -> return
        }
        // Both events take the same fields, so only the event class tells a save from an unsave.
        analytics track if (pin.liked) {
            AnalyticsEvent.DiscoveryClickedUnSaveProduct(data.isAutomated, data.name, data.originFeedType, data.productsCount, id, slug, contentPosition)
        } else {
            AnalyticsEvent.DiscoveryClickedSaveProduct(data.isAutomated, data.name, data.originFeedType, data.productsCount, id, slug, contentPosition)
        }
    }

    fun trackPinLongClicked() {
        analytics track AnalyticsEvent.PinLongClicked
    }

    fun trackUglAddToListClicked() {
        analytics track AnalyticsEvent.Mx_UserGeneratedList_AddToListClick
    }
}
