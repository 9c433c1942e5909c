/*
 * Turns each purchase event into one analytics event and sends it through the composite tracker.
 */
package app.purchase

import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker

class PurchaseStateTracker(
	tracker: CompositeAnalyticsTracker
) {
	val tracker: AnalyticsTracker = tracker

	sealed interface PurchaseEvent {
		object Started : PurchaseEvent
		object Completed : PurchaseEvent
	}

	fun handleEvent(event: PurchaseEvent) {
		// PurchaseEvent is sealed, so a new event fails compilation until mapped here.
		tracker.track(
			when (event) {
				PurchaseEvent.Completed -> AnalyticsEvent.ClickedPlaceOrder
				PurchaseEvent.Started -> AnalyticsEvent.ClearedSearch
			}
		)
	}
}
