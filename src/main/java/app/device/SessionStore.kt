/*
 * Contract for starting, clearing and reading the start time of a session.
 */
package app.device

interface SessionStore {
    fun getSessionStartTime(): Long?
    fun startSession()
    fun clearSession()
}
