/*
 * Owns the SqlDriver-backed events database: it keeps the EventsEntity adapter that decodes the
 * type column and creates the EventQueries exposed as eventStore, passing itself so queries reach
 * that adapter and the shared listener lists. EventsSchema builds the table and its indexes at
 * version 1.
 */
package app.events2

import app.constants.DataLakeComponent
import app.entities.EventsEntity

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

class EventsDatabase(
    driver: SqlDriver,
    val schema: EventsEntity.Adapter,
) : TransacterImpl(driver), DataLakeComponent {
    override val eventStore: EventQueries = EventQueries(this, driver)

    public object EventsSchema : SqlDriver.Schema {
        override val version: Int
            get() = 1

        override fun create(driver: SqlDriver) {
            // sent defaults to 0, which is how freshly inserted events count as unsent.
            driver.execute(
                null,
                """
        |CREATE TABLE eventsEntity (
        |  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |  event TEXT NOT NULL,
        |  sent INTEGER DEFAULT 0,
        |  type TEXT
        |)
        """.trimMargin(),
                0
            )
            driver.execute(null, "CREATE INDEX events_id ON eventsEntity(id)", 0)
            driver.execute(null, "CREATE INDEX events_send ON eventsEntity(sent)", 0)
            driver.execute(null, "CREATE INDEX events_type ON eventsEntity(type)", 0)
        }

        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
        }
    }
}
