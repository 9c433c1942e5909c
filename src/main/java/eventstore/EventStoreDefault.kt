/*
 * Implements the event store on a SQLDelight database file that holds two kinds of rows, app
 * events and screen-view events. Writes store the JSON as text and reads parse it back. Outside
 * clearEvents, events handled by the store are marked as sent rather than deleted. Each call runs
 * in its own transaction.
 */
package eventstore

import com.squareup.sqldelight.EnumColumnAdapter as EventsListenerFactory
import com.squareup.sqldelight.android.AndroidSqliteDriver
import app.constants.AppState
import app.events2.EventsDatabase as DataLakeDatabase
import app.entities.EventsEntity as StoredEvent
import org.json.JSONObject

class EventStoreDefault : EventStore {
    /**
     * The database is opened once per instance from the application context, so
     * AppState.application must be set before construction. EnumColumnAdapter maps the table's
     * enum column.
     */
    private val database: DataLakeDatabase = run {
        val context = AppState.application
        DataLakeDatabase(
            AndroidSqliteDriver(DataLakeDatabase.EventsSchema, context, "datalake.db"),
            StoredEvent.Adapter(EventsListenerFactory())
        )
    }

    override fun insertEvent(event: JSONObject) {
        database.eventStore.transaction {
            database.eventStore.insertAppEvent(
                event = event.toString(),
            )
        }
    }

    override fun getEvents(): List<EventEntity> {
        return database.eventStore.transactionWithResult {
            val querySelectUnsentAppEvents = database.eventStore.selectUnsentAppEvents()
            // Each stored string is parsed with JSONObject, which throws JSONException on
            // malformed text and fails the whole read.
            querySelectUnsentAppEvents.executeAsList().map {
                EventEntity(
                    it.id,
                    JSONObject(it.event)
                )
            }
        }
    }

    /**
     * Works like getEvents, but reads unsent screen-view rows instead of app events.
     */
    override fun getPendingEvents(): List<EventEntity> {
        return database.eventStore.transactionWithResult {
            val querySelectUnsentScreenViewEvents = database.eventStore.selectUnsentScreenViewEvents()
            querySelectUnsentScreenViewEvents.executeAsList().map {
                EventEntity(
                    it.id,
                    JSONObject(it.event)
                )
            }
        }
    }

    /**
     * Rows are not removed: each id is marked sent in one transaction, so later unsent queries
     * skip them.
     */
    override fun deleteEvents(eventsToRemove: ArrayList<EventEntity>) {
        database.eventStore.transaction {
            for (event in eventsToRemove) {
                database.eventStore.markSent(event.id)
            }
        }
    }

    override fun clearEvents() {
        database.eventStore.transaction {
            database.eventStore.deleteAll()
        }
    }

    override fun saveEvent(event: JSONObject) {
        database.eventStore.transaction {
            database.eventStore.insertScreenViewEvent(event = event.toString())
        }
    }

    override fun getEventCount(): Long {
        return database.eventStore.transactionWithResult {
            val countUnsent = database.eventStore.countUnsent()
            // If the query yields no row, the count is reported as 0.
            countUnsent.executeAsOneOrNull() ?: 0L
        }
    }
}
