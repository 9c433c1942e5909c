/*
 * Implements the checkout analytics callbacks by sending one fixed AnalyticsEvent per callback to
 * the composite tracker given at construction; the callbacks share no state and need no call
 * order.
 */
package checkout3

import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker

class CheckoutAnalyticsTracker constructor(
    eventBus: CompositeAnalyticsTracker,
) : CheckoutAnalytics {

    private val eventBus: AnalyticsTracker = eventBus

    override fun trackStartCheckout() {
        eventBus.track(AnalyticsEvent.ClickedOrderHistory)
    }

    override fun trackRetry() {
        eventBus.track(AnalyticsEvent.ClickedWishlist)
    }

    override fun trackSuccess() {
        eventBus.track(AnalyticsEvent.ViewedOrderHistory)
    }

    override fun trackFailure() {
        eventBus.track(AnalyticsEvent.ViewedWishlist)
    }
}
