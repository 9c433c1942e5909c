/*
 * Builds an EventsEntity from the four row values unchanged; EventQueries uses it as the default
 * mapper for unsent app-event rows.
 */
package app.events2

import app.constants.EventType
import app.entities.EventsEntity

object AppEventCreator : (Long, String, Boolean?, EventType?) -> EventsEntity {
    override fun invoke(
        id: Long,
        event: String,
        sent: Boolean?,
        type: EventType?
    ): EventsEntity {
        return EventsEntity(id, event, sent, type)
    }
}
