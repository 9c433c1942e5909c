package app.analytics.tracking

import app.analytics.events.UserProperties
import app.analytics2.AnalyticsTracker

/**
 * Builds a fresh UserProperties (every property starts as Remove), lets [update] set the ones it
 * knows and hands the result to the tracker.
 */
fun userProperties(tracker: AnalyticsTracker, update: UserProperties.() -> Unit) {
    tracker.setUser(UserProperties().apply(update))
}
