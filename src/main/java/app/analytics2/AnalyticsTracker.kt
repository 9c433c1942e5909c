/*
 * Contract for an analytics backend: recording events, optionally returning a UUID, and managing
 * super properties, context, user identity, tracking switch, flushing and reset.
 */
package app.analytics2

import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserProperties
import java.util.UUID

interface AnalyticsTracker {
    suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID?
    fun setSuperProperties(properties: Map<String, String>)
    fun clearIdentity()
    fun setTrackingEnabled(enabled: Boolean)
    /**
     * Infix, so callers can write tracker track event; trackEvent forwards here.
     */
    infix fun track(event: AnalyticsEvent)
    /** The same as [track], as the categories v1 sheet names it. */
    fun trackEvent(event: AnalyticsEvent) = track(event)
    fun setContext(context: LinkedHashMap<*, *>)
    fun flush()
    fun setUser(userProperties: UserProperties)
    fun reset()
}
