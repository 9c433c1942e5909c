/*
 * Writes the session back to the same file that SessionFileCache reads, replacing its whole
 * contents with Gson's JSON.
 */
package session

import java.io.File

class SessionWriter(val cache: SessionFileCache) {
    fun readSession(): SessionInfoJson = cache.loadSession()

    /**
     * Read, modify, then write: for a stored session with userId 7 and sequence 4,
     * updateSequence(5) writes userId 7 and sequence 5, and a missing file yields a session with
     * only sequence set.
     */
    fun updateSequence(sequence: Int) = readSession()
        .copy(sequence = sequence)
        .let(::writeSession)

    fun writeSession(sessionInfo: SessionInfoJson) {
        val sessionFile = File(cache.context.filesDir, "datalake_session.json")
        if (!sessionFile.exists()) {
            sessionFile.createNewFile()
        }
        val result: String = cache.gson.toJson(sessionInfo)

        sessionFile.writeText(result)
    }
}
