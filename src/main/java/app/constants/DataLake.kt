/*
 * Routes all analytics work through one coroutine actor that reads events from an unbounded
 * channel one at a time, so the transport lives only inside that coroutine. An Init event must
 * arrive first: it stores the HTTP client and Application in AppState and builds the Transport
 * that every later event uses. Other events log screen views or app events, flush pending sends,
 * set or clear the session user, and record web or marketing parameters on the transport. The
 * public send helpers queue events without waiting, while the WithEventId variants complete a
 * deferred with the value logEvent returns.
 */
package app.constants

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import org.json.JSONObject

object DataLake {

    /**
     * Each event is handled to completion before the next one is read, so events take effect in
     * the order they were queued.
     */
    val actor = GlobalScope.actor<DataLakeEvent>(capacity = Channel.UNLIMITED) {
        // Created by the Init event; every other event expects it to exist already.
        lateinit var transport: Transport
        for (it in channel) {
            when (it) {
                is DataLakeEvent.Init -> {
                    AppState.config = it.client
                    AppState.application = it.context
                    // An event handled before Init fails on the uninitialized transport, which
                    // ends the actor; a second Init replaces the transport and its state.
                    transport = Transport(it.sessionIdProvider, it.deviceIdProvider, it.sessionStorage)
                }
                is DataLakeEvent.Reset -> {
                    // Reset zeroes the sequence counter first, then rereads the session and writes
                    // it back with only userId cleared, keeping its other fields.
                    transport.sessionStorage.updateSequence(0)
                    val session = transport.sessionStorage.readSession()
                    transport.sessionStorage.writeSession(session.copy(userId = null))
                }

                is DataLakeEvent.SendScreenViewEvent -> transport.logEvent(
                    type = EventType.SCREEN_VIEW,
                    action = it.action,
                    category = it.category.eventName(),
                    eventProperties = it.eventProperties
                )

                is DataLakeEvent.SendUserEvent -> transport.logEvent(
                    type = EventType.APP_EVENT,
                    action = it.action,
                    category = it.category.eventName(),
                    eventProperties = it.eventProperties
                )

                is DataLakeEvent.SendCustomUserEvent -> transport.logEvent(
                    type = EventType.APP_EVENT,
                    action = null,
                    category = null,
                    eventProperties = null
                )

                is DataLakeEvent.SendScreenViewEventWithEventId -> sendScreenViewEventWithEventId(it, transport)

                is DataLakeEvent.SendUserEventWithEventId -> sendUserEventWithEventId(it, transport)

                is DataLakeEvent.SendCustomUserEventWithEventId -> sendCustomUserEventWithEventId(it, transport)

                is DataLakeEvent.Flush -> transport.sender.sendPendingEvents()

                is DataLakeEvent.Identify -> transport.sessionStorage.let { storage ->
                    storage.writeSession(storage.readSession().copy(userId = it.userId))
                }

                is DataLakeEvent.WebInfoPending -> transport.webInfoPending = true

                is DataLakeEvent.StoreMarketingParams -> transport.marketingParams = it.params

                is DataLakeEvent.StoreWebInfo -> transport.webParams = it.params
            }
        }
    }

    /**
     * Logs an app event with no action, category or properties and passes the result to the
     * event's deferred.
     */
    suspend fun sendCustomUserEventWithEventId(
        it: DataLakeEvent.SendCustomUserEventWithEventId,
        transport: Transport
    ) {
        val uuidEvent = transport.logEvent(
            type = EventType.APP_EVENT,
            action = null,
            category = null,
            eventProperties = null
        )

        // The deferred is nullable here, so a caller may leave it out and the safe call then skips
        // completion.
        it.deferred?.complete(uuidEvent)
    }

    /**
     * Logs a screen view and hands the value returned by logEvent to the caller waiting on the
     * event's deferred.
     */
    suspend fun sendScreenViewEventWithEventId(it: DataLakeEvent.SendScreenViewEventWithEventId, transport: Transport) {
        val uuidEvent = transport.logEvent(
            type = EventType.SCREEN_VIEW,
            action = it.action,
            category = it.category.eventName(),
            eventProperties = it.eventProperties
        )

        // If logEvent throws, this line is not reached and the deferred stays incomplete.
        it.deferred.complete(uuidEvent)
    }

    /**
     * Same as the screen view variant, but logged as an APP_EVENT.
     */
    suspend fun sendUserEventWithEventId(it: DataLakeEvent.SendUserEventWithEventId, transport: Transport) {
        val uuidEvent = transport.logEvent(
            type = EventType.APP_EVENT,
            action = it.action,
            category = it.category.eventName(),
            eventProperties = it.eventProperties
        )

        it.deferred.complete(uuidEvent)
    }

    /**
     * Returns at once; the trySend result is not checked, so an event posted after the actor has
     * ended is dropped.
     */
    fun sendScreenView(action: EventAction? = null, category: Category, evtProperties: JSONObject? = null) {
        // The channel is unbounded, so trySend never suspends and fails only once the actor has
        // ended.
        actor.trySend(DataLakeEvent.SendScreenViewEvent(action, category, evtProperties))
    }

    /**
     * Category-first overload with no properties; it delegates to the full form above.
     */
    fun sendScreenView(category: Category, action: EventAction? = null) {
        sendScreenView(action, category, null)
    }

    /**
     * Fire-and-forget like sendScreenView, but queued as SendUserEvent and logged as an APP_EVENT.
     */
    fun sendAppEvent(action: EventAction?, category: Category, evtProperties: JSONObject?) {
        actor.trySend(DataLakeEvent.SendUserEvent(action, category, evtProperties))
    }

    /**
     * Category-first overload that sends no properties.
     */
    fun sendAppEvent(category: Category, action: EventAction?) {
        sendAppEvent(action, category, null)
    }
}
