/*
 * Pairs a stored event's row id with its parsed JSON payload.
 */
package eventstore

import org.json.JSONObject

data class EventEntity(
    val id: Long,
    val json: JSONObject,
)
