/*
 * Uploads stored events and then empties the store, gated by EventFlags. sendPendingEvents reads
 * two lists from EventStore, converts every event to its JSON string and hands both string lists
 * to the data lake uploader. Only a true result from that call changes the store; on false nothing
 * is removed, so the same events are read again on the next call.
 */
package app.events3

import android.util.Log
import app.datalake.DataLakeEventUploader
import com.newrelic.agent.android.instrumentation.Instrumented
import eventstore.EventStore
import eventstore.EventStoreDefault

@Instrumented
class EventUploader {
    val eventStore : EventStore = EventStoreDefault()
    val eventValidator : app.datalake.EventUploader = DataLakeEventUploader()
    val flags = EventFlags()

    fun sendPendingEvents() {

        // This method sends the pending events
        if(flags.sendEnabled){
            val sentEvents = eventStore.getEvents()
            val pendingEvents = eventStore.getPendingEvents()
            val sentJsonEvents = ArrayList<String>()
            val pendingJsonEvents = ArrayList<String>()

            // Turn event objects into JSON strings.
            pendingEvents.forEach { event -> pendingJsonEvents.add(event.json.toString())}
            sentEvents.forEach { event -> sentJsonEvents.add(event.json.toString())}

            // Send events to validator for sending to server
            if(eventValidator.sendEvents(sentJsonEvents, pendingJsonEvents)){
                // With keepSentEvents set, only the events read above are passed to deleteEvents;
                // otherwise clearEvents is called with no list.
                if(flags.keepSentEvents){
                    val allEvents = ArrayList(sentEvents + pendingEvents)
                    eventStore.deleteEvents(allEvents)
                } else {
                    eventStore.clearEvents()
                }
            }
        } else {
            // Reached whenever SEND_ENABLED is false: nothing is read, sent or removed.
            Log.w("DataLake", "Events are not being sent to the server. Please update your BuildConfig.SEND_ENABLED in build.gradle.")
        }
    }
}
