package app.events2

import app.constants.DataLakeComponent
import app.entities.EventsEntity

class EventsDatabase(
    driver: bv.f_2,
    val schema: EventsEntity.Adapter,
) : av.f_2(driver), DataLakeComponent {
    override val eventStore: EventQueries = EventQueries(this, driver)

    public object EventsSchema : cv.c_2.a_2 {
        override fun a(driver: bv.f_2) {
            // sent defaults to 0, so inserts that leave it out count as unsent. The unsent queries
            // filter on sent and type, which the indexes below cover.
            driver.x0(
                null,
                """
        |CREATE TABLE eventsEntity (
        |  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |  event TEXT NOT NULL,
        |  sent INTEGER DEFAULT 0,
        |  type TEXT
        |)
        """.trimMargin(),
                null
            )
            driver.x0(null, "CREATE INDEX events_id ON eventsEntity(id)", null)
            driver.x0(null, "CREATE INDEX events_send ON eventsEntity(sent)", null)
            driver.x0(null, "CREATE INDEX events_type ON eventsEntity(type)", null)
        }

        override fun b(driver: bv.f_2) {
        }
    }
}
