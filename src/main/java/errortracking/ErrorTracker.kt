package errortracking

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserProperties
import app.analytics.events.UserPropertyChange
import app.analytics2.AnalyticsTracker
import com.newrelic.agent.android.NewRelic
import java.util.UUID

/**
 * Feeds the error-reporting agent that App starts (New Relic): every tracked event becomes a
 * breadcrumb, so a later error or crash report shows the steps that led to it, and the user id
 * and super properties are attached to the reports. Before the agent is started the calls are
 * ignored by the agent.
 */
class ErrorTracker(private val context: Context) : AnalyticsTracker {

    /**
     * No event id comes back from the agent, so this is always null after tracking.
     */
    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        track(event)
        return null
    }

    /**
     * The breadcrumb is the event's type name; its fields are left out of the reports.
     */
    override fun track(event: AnalyticsEvent) {
        NewRelic.recordBreadcrumb(event.javaClass.simpleName)
    }

    override fun setSuperProperties(properties: Map<String, String>) {
        for ((key, value) in properties) {
            NewRelic.setAttribute(key, value)
        }
    }

    /**
     * Only the user id goes to the agent. Clear sets an empty id so that later reports no longer
     * carry the previous user's id; Remove and Append leave it as it is.
     */
    override fun setUser(userProperties: UserProperties) {
        when (val userId = userProperties.userId) {
            UserPropertyChange.Clear -> NewRelic.setUserId("")
            UserPropertyChange.Remove -> { /* No-op */
            }
            is UserPropertyChange.Update -> NewRelic.setUserId(userId.value.toString())
            is UserPropertyChange.Append -> { /* No-op */
            }
        }
    }

    /**
     * Drops the user id and every attribute set through setSuperProperties.
     */
    override fun reset() {
        NewRelic.setUserId("")
        NewRelic.removeAllAttributes()
    }

    /**
     * The agent keeps nothing to send on demand, and the following calls have no counterpart in
     * it.
     */
    override fun flush() = Unit

    override fun clearIdentity() = Unit

    override fun setTrackingEnabled(enabled: Boolean) = Unit

    override fun setContext(context: LinkedHashMap<*, *>) = Unit
}
