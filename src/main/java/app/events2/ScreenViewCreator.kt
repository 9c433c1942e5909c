/*
 * Wraps the four screen-view row values into an EventsEntity unchanged; default mapper for
 * selectUnsentScreenViewEvents.
 */
package app.events2

import app.constants.EventType
import app.entities.EventsEntity

object ScreenViewCreator : (Long, String, Boolean?, EventType?) -> EventsEntity {
    override fun invoke(id: Long, event: String, sent: Boolean?, type: EventType?): EventsEntity {
        return EventsEntity(id, event, sent, type)
    }
}
