/*
 * Holds the session's storage, clock and id generator, and gives the session actor its two
 * building blocks: minting a new id and deciding whether the current one has expired.
 */
package app.session

import identifier.IdProvider
import app.logging.LogRegistry
import app.util2.TimeSource
import java.util.UUID

class SessionState(
    val savedStateHandle: SessionStorage,
    val currentTimeProvider: TimeSource,
    val uuidGenerator: IdProvider,
) {
    fun createSession(): UUID {
        val sessionId = uuidGenerator.newId()

        // copy keeps the stored expiry, so a new id inherits whatever deadline was already saved.
        savedStateHandle.write(savedStateHandle.read().copy(id = sessionId))

        LogRegistry.Logger.debug("SessionTransport", "created new session: sessionID: $sessionId", false)

        return sessionId
    }

    fun isSessionExpired(currentUuid: UUID?): Boolean {
        val sessionExpiryMs = savedStateHandle.read().sessionExpiryMillis
        val now = currentTimeProvider.currentTimeMillis()
        // The session is expired when there is no id, or when a deadline exists and now is
        // strictly past it. With expiry 2_800_000, now 2_800_001 is expired but 2_800_000 is not,
        // and a null expiry never expires by time.
        return currentUuid == null || (sessionExpiryMs != null && now > sessionExpiryMs)
    }
}
