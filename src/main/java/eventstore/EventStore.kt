/*
 * Contract for persisting JSON events, reading them back as EventEntity lists, removing them and
 * counting them.
 */
package eventstore

import org.json.JSONObject

interface EventStore {
    fun insertEvent(event: JSONObject)
    fun getEvents(): List<EventEntity>
    fun getPendingEvents(): List<EventEntity>
    fun deleteEvents(eventsToRemove: ArrayList<EventEntity>)
    fun clearEvents()
    fun saveEvent(event: JSONObject)
    fun getEventCount(): Long
}
