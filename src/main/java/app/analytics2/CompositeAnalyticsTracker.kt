/*
 * Fans every call out to a fixed list of trackers, in list order, so one object can stand in for
 * several backends. Each method passes its argument on unchanged; only trackAndGetUUID combines
 * the trackers' results.
 */
package app.analytics2

import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserProperties
import java.util.UUID

class CompositeAnalyticsTracker(
    private val trackers: List<AnalyticsTracker>
) : AnalyticsTracker {
    /**
     * With an empty list, or when every tracker returns null, the result is null.
     */
    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        // Trackers are awaited one after another, and null results are dropped before the list
        // is read: the first UUID (the data-lake tracker's) is returned.
        return trackers.mapNotNull { it.trackAndGetUUID(event) }.firstOrNull()
    }

    override fun setSuperProperties(properties: Map<String, String>) {
        trackers.forEach { it.setSuperProperties(properties) }
    }

    override fun clearIdentity() {
        trackers.forEach { it.clearIdentity() }
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        trackers.forEach { it.setTrackingEnabled(enabled) }
    }

    override fun track(event: AnalyticsEvent) {
        // As in every forwarding method here, an exception from one tracker ends the loop, so
        // trackers later in the list miss this call.
        trackers.forEach { it.track(event) }
    }

    override fun setContext(context: LinkedHashMap<*, *>) {
        trackers.forEach { it.setContext(context) }
    }

    override fun flush() {
        trackers.forEach { it.flush() }
    }

    override fun setUser(userProperties: UserProperties) {
        trackers.forEach { it.setUser(userProperties) }
    }

    override fun reset() {
        trackers.forEach { it.reset() }
    }
}
