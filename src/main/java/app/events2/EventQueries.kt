package app.events2

import app.constants.EventType
import app.entities.EventsEntity
import java.util.concurrent.CopyOnWriteArrayList

class EventQueries(
    private val database: EventsDatabase,
    driver: bv.f_2,
) : av.f_2(driver) {
    private val driver: cv.c_2 = driver

    /**
     * Copy-on-write lists can be iterated while listeners are added or removed on other threads,
     * without ConcurrentModificationException.
     */
    private val eventsListeners: MutableList<av.d_2<*>> = CopyOnWriteArrayList()

    private val appEventListeners: MutableList<av.d_2<*>> = CopyOnWriteArrayList()

    private val screenViewListeners: MutableList<av.d_2<*>> = CopyOnWriteArrayList()

    private val unsentScreenViewListeners: MutableList<av.d_2<*>> = CopyOnWriteArrayList()

    private val unsentAppEventListeners: MutableList<av.d_2<*>> = CopyOnWriteArrayList()

    private val countUnsentListeners: MutableList<av.d_2<*>> = CopyOnWriteArrayList()

    fun <T : Any> selectUnsentScreenViewEvents(mapper: (
        id: Long,
        event: String,
        sent: Boolean?,
        type: EventType?,
    ) -> T): av.d_2<T> {
        // Columns are read by position: id, event, sent, type. id and event are NOT NULL, so the
        // !! holds. A sent of 1 maps to true, any other number to false, and NULL to null.
        return g.a_2.c(-1445068749, unsentScreenViewListeners, driver, "selectUnsentScreenViewEvents", "SELECT * FROM eventsEntity WHERE type = 'ScreenView' AND sent = 0") { cursor ->
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getLong(2)?.let { it == 1L },
                cursor.getString(3)?.let { database.schema.typeAdapter.b(it) }
            )
        }
    }

    /**
     * Uses ScreenViewCreator to build plain EventsEntity rows.
     */
    fun selectUnsentScreenViewEvents(): av.d_2<EventsEntity> {
        return selectUnsentScreenViewEvents(ScreenViewCreator)
    }

    fun <T : Any> selectUnsentAppEvents(mapper: (
        id: Long,
        event: String,
        sent: Boolean?,
        type: EventType?,
    ) -> T): av.d_2<T> {
        return g.a_2.c(-1295908815, unsentAppEventListeners, driver, "selectUnsentAppEvents", "SELECT * FROM eventsEntity WHERE type = 'AppEvent' AND sent = 0") { cursor ->
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getLong(2)?.let { it == 1L },
                cursor.getString(3)?.let { database.schema.typeAdapter.b(it) }
            )
        }
    }

    fun selectUnsentAppEvents(): av.d_2<EventsEntity> {
        return selectUnsentAppEvents(AppEventCreator)
    }

    fun countUnsent(): av.d_2<Long> {
        // sent = 0 does not match NULL, so a row whose sent is NULL is never counted as unsent.
        return g.a_2.c(332237188, countUnsentListeners, driver, "countUnsent", "SELECT COUNT(*) FROM eventsEntity WHERE sent = 0", CountMapper)
    }

    fun deleteAll() {
        driver.x0(1306585818, "DELETE FROM eventsEntity", null)
        // Every query that reads eventsEntity gets refreshed
        d(1306585818) {
            database.eventStore.eventsListeners + database.eventStore.appEventListeners +
                database.eventStore.screenViewListeners + database.eventStore.unsentScreenViewListeners +
                database.eventStore.unsentAppEventListeners + database.eventStore.countUnsentListeners
        }
    }

    fun insertAppEvent(event: String) {
        // Only event is bound. type is fixed in the SQL and sent takes its default 0, so the new
        // row shows up in selectUnsentAppEvents.
        driver.x0(-942870930, "INSERT INTO eventsEntity(event, type) VALUES(?, 'AppEvent')") {
            e(event)
        }
        d(-942870930) {
            database.eventStore.eventsListeners + database.eventStore.appEventListeners +
                database.eventStore.screenViewListeners + database.eventStore.unsentScreenViewListeners +
                database.eventStore.unsentAppEventListeners + database.eventStore.countUnsentListeners
        }
    }

    fun insertScreenViewEvent(event: String) {
        // Only event is bound. type is fixed in the SQL and sent takes its default 0, so the new
        // row shows up in selectUnsentScreenViewEvents.
        driver.x0(-976688940, "INSERT INTO eventsEntity(event, type) VALUES(?, 'ScreenView')") {
            e(event)
        }
        d(-976688940) {
            database.eventStore.eventsListeners + database.eventStore.appEventListeners +
                database.eventStore.screenViewListeners + database.eventStore.unsentScreenViewListeners +
                database.eventStore.unsentAppEventListeners + database.eventStore.countUnsentListeners
        }
    }

    fun markSent(id: Long) {
        // An id with no matching row updates nothing and raises no error.
        driver.x0(-210644741, "UPDATE eventsEntity SET sent = 1 WHERE id = ?") {
            b(id)
        }
        d(-210644741) {
            database.eventStore.eventsListeners + database.eventStore.appEventListeners +
                database.eventStore.screenViewListeners + database.eventStore.unsentScreenViewListeners +
                database.eventStore.unsentAppEventListeners + database.eventStore.countUnsentListeners
        }
    }
}
