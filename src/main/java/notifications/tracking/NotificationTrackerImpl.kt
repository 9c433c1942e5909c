/*
 * Sends discovery-details analytics events through the given tracker. trackOpen has to run first:
 * it stores the opened item's analytics data and origin. trackClick, trackView and trackAction
 * read that data and silently do nothing while it is still null. Click and view events also need a
 * slug and id from a product or ranked card, so other item kinds send nothing. trackClose and
 * openForYou send fixed events whatever the state.
 */
package notifications.tracking

import android.support.v4.media.a_2
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ItemSource
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.heroimage.DiscoveryDetailsAnalyticsData
import app.heroimage.DiscoveryItem

internal class NotificationTrackerImpl(
    tracker: CompositeAnalyticsTracker
) : NotificationTracker {

    /**
     * Set only by trackOpen and never cleared, so later events keep describing the most recently
     * opened item.
     */
    private var currentItem: DiscoveryDetailsAnalyticsData? = null
    /**
     * Origin given to trackOpen, sent as contentPosition on the item events. It is null until
     * trackOpen runs.
     */
    private var source: String? = null
    private val tracker: AnalyticsTracker = tracker

    override fun trackClose() {
        tracker.track(AnalyticsEvent.UglEventM)
    }

    /**
     * A second call overwrites the stored item and origin, so every event afterwards refers to the
     * new item.
     */
    override fun trackOpen(item: DiscoveryDetailsAnalyticsData, source: String) {
        currentItem = item
        this.source = source

        tracker.track(
            AnalyticsEvent.ViewedDiscoveryDetails(
                originFeedType = item.originFeedType,
                lystName = item.name
            )
        )
    }

    override fun trackClick(details: DiscoveryItem) {
        val analyticData = currentItem ?: return
        val productInfo = details.extractKey() ?: return

        // A card with no liked flag ends the method. An already liked card is logged as an unsave
        // click, and any other card as a save click.
        val liked = when (details) {
            is DiscoveryItem.ProductCard -> details.liked
            is DiscoveryItem.RankedCard -> details.liked
            else -> null
        } ?: return

        val event = if (liked) {
            AnalyticsEvent.DiscoveryClickedUnSaveProduct(
                isAutomated = analyticData.isAutomated,
                lystName = analyticData.name,
                originFeedType = analyticData.originFeedType,
                productsCount = analyticData.productsCount,
                productSlug = productInfo.first,
                productId = productInfo.second,
                contentPosition = source
            )
        } else {
            AnalyticsEvent.DiscoveryClickedSaveProduct(
                isAutomated = analyticData.isAutomated,
                lystName = analyticData.name,
                originFeedType = analyticData.originFeedType,
                productsCount = analyticData.productsCount,
                productSlug = productInfo.first,
                productId = productInfo.second,
                contentPosition = source
            )
        }

        tracker.track(event)
    }

    /**
     * Records a product event that carries the item's nudge name when one is set.
     */
    override fun trackView(details: DiscoveryItem) {
        val analyticData = currentItem ?: return
        val productInfo = details.extractKey() ?: return

        // Item kinds without a nudge type fall back to 0. Like a card's own 0, this leads to a
        // null nudge name.
        val nudgeType = when (details) {
            is DiscoveryItem.ProductCard -> details.nudgeType
            is DiscoveryItem.RankedCard -> details.nudgeType
            else -> 0
        }

        // 0 stands for "no nudge type"
        val nudgeTypeName =
            if (nudgeType != 0)
                a_2.b(nudgeType)
            else null

        tracker.track(
            AnalyticsEvent.DiscoveryClickedProduct(
                isAutomated = analyticData.isAutomated,
                lystName = analyticData.name,
                originFeedType = analyticData.originFeedType,
                productsCount = analyticData.productsCount,
                productSlug = productInfo.first,
                productId = productInfo.second,
                contentPosition = source,
                nudgeType = nudgeTypeName
            )
        )
    }

    override fun openForYou() {
        tracker.track(
            AnalyticsEvent.UglAddToListClicked(
                originFeedType = ItemSource.FOR_YOU
            )
        )
    }

    override fun trackAction() {
        // Needs only the opened item's data, not a product, so it sends its event for any action
        // once trackOpen has run.
        val analyticData = currentItem ?: return

        tracker.track(
            AnalyticsEvent.DiscoveryScrolledLyst(
                isAutomated = analyticData.isAutomated,
                lystName = analyticData.name,
                originFeedType = analyticData.originFeedType,
                productsCount = analyticData.productsCount,
                contentPosition = source
            )
        )
    }

    // region Helpers

    companion object {
        /**
         * Returns the slug and product id, or null for header, empty and image items. This when
         * has no else branch, so adding a DiscoveryItem subtype requires a branch here.
         */
        private fun DiscoveryItem.extractKey(): Pair<String, Long>? =
            when (this) {
                is DiscoveryItem.HeaderItem -> null
                is DiscoveryItem.EmptyItem -> null
                is DiscoveryItem.ImageCard -> null
                is DiscoveryItem.ProductCard -> Pair(this.slug, this.productId)
                is DiscoveryItem.RankedCard -> Pair(this.slug, this.productId)
            }
    }

    // endregion
}
