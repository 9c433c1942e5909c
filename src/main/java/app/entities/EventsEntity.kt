package app.entities

import app.constants.EventType
import com.squareup.sqldelight.ColumnAdapter

/**
 * One row of the eventsEntity table: the event's JSON text, whether it was sent, and its type.
 */
data class EventsEntity(
    val id: Long,
    val event: String,
    val sent: Boolean?,
    val type: EventType?,
) {
    /**
     * Reads the type column's text back as an EventType.
     */
    class Adapter(
        val typeAdapter: ColumnAdapter<EventType, String>,
    )
}
