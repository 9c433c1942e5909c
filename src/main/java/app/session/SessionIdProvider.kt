/*
 * Supplies the current session id through a suspending call whose type allows a null result.
 */
package app.session

import java.util.UUID

interface SessionIdProvider {
    suspend fun getSessionId(): UUID?
}
