/*
 * Contract for flushing analytics and reading session and tracking identifiers.
 */
package app.device

interface AnalyticsTracker {
    fun flush()
    fun getSessionToken(): String
    fun getTrackingId(): String
}
