/*
 * Runs the SQL for the eventsEntity table through a SqlDriver and turns rows into typed results.
 * Each select method builds a SqlDelight Query that reads rows through a caller-supplied mapper,
 * decoding sent from its integer and type through the database's type adapter, and registers that
 * Query in one listener list. Every write (insert, markSent, deleteAll) first executes its
 * statement and then notifies all six lists held by database.eventStore, so observing queries
 * re-run against the changed table. The no-argument select overloads plug in the EventsEntity
 * creators.
 */
package app.events2

import app.constants.EventType
import app.entities.EventsEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class EventQueries(
    private val database: EventsDatabase,
    driver: SqlDriver,
) : TransacterImpl(driver) {
    private val driver: SqlDriver = driver

    /**
     * CopyOnWriteArrayList iterates a snapshot, so listeners can attach or detach while a
     * notification is running without a ConcurrentModificationException.
     */
    private val eventsListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    private val appEventListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    private val screenViewListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    private val unsentScreenViewListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    private val unsentAppEventListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    private val countUnsentListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    fun <T : Any> selectUnsentScreenViewEvents(mapper: (
        id: Long,
        event: String,
        sent: Boolean?,
        type: EventType?,
    ) -> T): Query<T> {
        // Columns are read by position in table order id, event, sent, type; sent maps 1 to true,
        // any other number to false (0 gives false) and NULL to null. The sent = 0 filter also
        // leaves out rows whose sent is NULL.
        return Query(-1445068749, unsentScreenViewListeners, driver, "unknown", "selectUnsentScreenViewEvents", "SELECT * FROM eventsEntity WHERE type = 'ScreenView' AND sent = 0") { cursor ->
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getLong(2)?.let { it == 1L },
                cursor.getString(3)?.let { database.schema.typeAdapter.decode(it) }
            )
        }
    }

    /**
     * Uses ScreenViewCreator so callers get EventsEntity rows without writing a mapper.
     */
    fun selectUnsentScreenViewEvents(): Query<EventsEntity> {
        return selectUnsentScreenViewEvents(ScreenViewCreator)
    }

    fun <T : Any> selectUnsentAppEvents(mapper: (
        id: Long,
        event: String,
        sent: Boolean?,
        type: EventType?,
    ) -> T): Query<T> {
        // Same positional decoding as selectUnsentScreenViewEvents, filtered to type 'AppEvent'.
        return Query(-1295908815, unsentAppEventListeners, driver, "unknown", "selectUnsentAppEvents", "SELECT * FROM eventsEntity WHERE type = 'AppEvent' AND sent = 0") { cursor ->
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getLong(2)?.let { it == 1L },
                cursor.getString(3)?.let { database.schema.typeAdapter.decode(it) }
            )
        }
    }

    fun selectUnsentAppEvents(): Query<EventsEntity> {
        return selectUnsentAppEvents(AppEventCreator)
    }

    fun countUnsent(): Query<Long> {
        // Counts unsent rows of both types together; CountMapper reads the single result column.
        return Query(332237188, countUnsentListeners, driver, "unknown", "countUnsent", "SELECT COUNT(*) FROM eventsEntity WHERE sent = 0", CountMapper)
    }

    fun deleteAll() {
        // With AUTOINCREMENT, emptying the table does not restart ids, so later inserts still get
        // ids above the deleted ones.
        driver.execute(1306585818, "DELETE FROM eventsEntity", 0)
        // Every query that reads eventsEntity gets refreshed
        notifyQueries(1306585818) {
            database.eventStore.eventsListeners + database.eventStore.appEventListeners +
                database.eventStore.screenViewListeners + database.eventStore.unsentScreenViewListeners +
                database.eventStore.unsentAppEventListeners + database.eventStore.countUnsentListeners
        }
    }

    fun insertAppEvent(event: String) {
        // Only event is bound: sent takes its column default 0, so the new row appears in
        // selectUnsentAppEvents and countUnsent, and id comes from AUTOINCREMENT.
        driver.execute(-942870930, "INSERT INTO eventsEntity(event, type) VALUES(?, 'AppEvent')", 1) {
            bindString(1, event)
        }
        // Notifying after execute means listeners re-query once the new row is already in the
        // table.
        notifyQueries(-942870930) {
            database.eventStore.eventsListeners + database.eventStore.appEventListeners +
                database.eventStore.screenViewListeners + database.eventStore.unsentScreenViewListeners +
                database.eventStore.unsentAppEventListeners + database.eventStore.countUnsentListeners
        }
    }

    fun insertScreenViewEvent(event: String) {
        // Same flow as insertAppEvent, with the type fixed to 'ScreenView' so the row reaches
        // selectUnsentScreenViewEvents.
        driver.execute(-976688940, "INSERT INTO eventsEntity(event, type) VALUES(?, 'ScreenView')", 1) {
            bindString(1, event)
        }
        notifyQueries(-976688940) {
            database.eventStore.eventsListeners + database.eventStore.appEventListeners +
                database.eventStore.screenViewListeners + database.eventStore.unsentScreenViewListeners +
                database.eventStore.unsentAppEventListeners + database.eventStore.countUnsentListeners
        }
    }

    fun markSent(id: Long) {
        // An id with no matching row updates nothing, yet listeners are still notified afterwards.
        driver.execute(-210644741, "UPDATE eventsEntity SET sent = 1 WHERE id = ?", 1) {
            bindLong(1, id)
        }
        notifyQueries(-210644741) {
            database.eventStore.eventsListeners + database.eventStore.appEventListeners +
                database.eventStore.screenViewListeners + database.eventStore.unsentScreenViewListeners +
                database.eventStore.unsentAppEventListeners + database.eventStore.countUnsentListeners
        }
    }
}
