package datalake

import android.app.Application
import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserProperties
import app.analytics.events.UserPropertyChange
import app.analytics2.AnalyticsTracker
import app.constants.DataLake
import app.constants.DataLakeEvent
import app.device2.DeviceIdFetcher
import app.session.SessionIdProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import session.SessionWriter
import java.util.UUID

/**
 * Hands the app's analytics calls to the data-lake actor: start-up (Init), the user id (Identify),
 * reset, flush and the web and marketing params that the next screen view carries.
 *
 * No mapping from an AnalyticsEvent to a data-lake category is known, so track sends no event and
 * trackAndGetUUID returns null, as the trackers without an event id do.
 */
class DataLakeTracker(
    context: Application,
    deviceIdProvider: DeviceIdFetcher,
    sessionIdProvider: SessionIdProvider,
    sessionStorage: SessionWriter,
    client: OkHttpClient
) : AnalyticsTracker {

    init {
        // Init must be the actor's first event: every other event reads the transport it creates.
        send(DataLakeEvent.Init(context, deviceIdProvider, sessionIdProvider, sessionStorage, client))
    }

    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        track(event)
        return null
    }

    /**
     * Stored by the transport and added to the next screen view that carries web info.
     */
    override fun setSuperProperties(properties: Map<String, String>) {
        send(DataLakeEvent.StoreMarketingParams(properties))
    }

    override fun clearIdentity() {
        // NO-OP
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        // NO-OP
    }

    override fun track(event: AnalyticsEvent) {
        // NO-OP: no event-to-category mapping (see the class comment).
    }

    /**
     * The web params go out, with the marketing params, under "web" on the next screen view.
     */
    override fun setContext(context: LinkedHashMap<*, *>) {
        val params = LinkedHashMap<String, String>()
        context.forEach { (key, value) -> if (key is String && value is String) params[key] = value }
        send(DataLakeEvent.StoreWebInfo(params))
        send(DataLakeEvent.WebInfoPending)
    }

    /**
     * Uploads the stored events that are not sent yet.
     */
    override fun flush() {
        send(DataLakeEvent.Flush)
    }

    /**
     * Only the user id goes to the data lake; Clear drops it, Remove and Append leave it.
     */
    override fun setUser(userProperties: UserProperties) {
        when (val userId = userProperties.userId) {
            UserPropertyChange.Remove -> { /* Not supported */ }
            is UserPropertyChange.Append -> { /* Not supported */ }
            UserPropertyChange.Clear -> send(DataLakeEvent.Identify(null))
            is UserPropertyChange.Update -> send(DataLakeEvent.Identify(userId.value))
        }
    }

    /**
     * Restarts the event sequence and drops the user id.
     */
    override fun reset() {
        send(DataLakeEvent.Reset)
    }

    /**
     * Each event is queued in call order and none is dropped: the send starts on the caller's
     * thread and, while the actor is busy, waits in the channel's queue without blocking the caller.
     */
    private fun send(event: DataLakeEvent) {
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            DataLake.actor.send(event)
        }
    }
}
