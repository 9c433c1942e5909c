/*
 * Serialises every session command through one actor coroutine, so reads and writes of the stored
 * session run one at a time, in the order they were sent. The public methods only enqueue a
 * command with trySend and return. getSessionId also passes a CompletableDeferred and suspends
 * until the actor completes it with the id. Each command reads the SessionInfoJson from
 * SessionState's storage, changes one field and writes it back, while SessionState decides expiry
 * and mints new ids.
 */
package app.session

import app.logging.LogRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import java.util.UUID

internal class SessionManager2(
    private val state: SessionState,
) : SessionIdProvider, SessionController {
    sealed class SessionCommand {
        object StartSession : SessionCommand()

        object ExtendSession : SessionCommand()

        object ResetCommand : SessionCommand()

        data class GetSessionId(val deferred: CompletableDeferred<UUID>) : SessionCommand()
    }

    // Commands are queued without suspending, so the channel must accept every one of them.
    private val actor =
        CoroutineScope(Dispatchers.Default).actor<SessionCommand>(capacity = Channel.UNLIMITED) {
            for (command in channel) {
                when (command) {
                    is SessionCommand.StartSession -> {
                        val currentUUID = state.savedStateHandle.read().id

                        // A null id counts as expired, so start creates an id the first time and
                        // again after a reset.
                        if (state.isSessionExpired(currentUUID)) {
                            state.createSession()
                        }

                        // Storage is read again so the id just written by createSession is kept; a
                        // null expiry means the session cannot expire by time until extend sets a
                        // deadline.
                        state.savedStateHandle.write(state.savedStateHandle.read().copy(sessionExpiryMillis = null))
                    }

                    is SessionCommand.ExtendSession -> {
                        // Pushes the deadline to now plus 30 minutes, leaving the id alone: at now
                        // = 1_000_000 ms the expiry becomes 2_800_000 ms.
                        state.savedStateHandle.write(
                            state.savedStateHandle.read().copy(
                                sessionExpiryMillis =
                                    state.currentTimeProvider.currentTimeMillis() +
                                        // 30 minutes
                                        1_800_000L,
                            ),
                        )
                    }

                    is SessionCommand.ResetCommand -> {
                        // Only the id is cleared and the expiry stays, so the next start or
                        // getSessionId mints a new id.
                        state.savedStateHandle.write(state.savedStateHandle.read().copy(id = null))

                        // The id is re-read from storage, so the log shows what was actually
                        // written.
                        LogRegistry.Logger.debug(
                            "SessionTransport",
                            "reset, sessionId: ${state.savedStateHandle.read().id}",
                            false,
                        )
                    }

                    is SessionCommand.GetSessionId -> {
                        val currentUUID = state.savedStateHandle.read().id

                        val sessionId =
                            if (state.isSessionExpired(currentUUID)) {
                                state.createSession()
                            } else {
                                // Not null here, since isSessionExpired returns true for a null id
                                // and that branch creates one instead.
                                currentUUID!!
                            }

                        LogRegistry.Logger.debug("SessionTransport", "getSessionId: $sessionId", false)

                        // Wakes the caller suspended in getSessionId with the chosen id.
                        command.deferred.complete(sessionId)
                    }
                }
            }
        }

    override suspend fun getSessionId(): UUID? {
        val deferred = CompletableDeferred<UUID>()

        // The result of trySend is not checked; with an unlimited channel it does not reject a
        // command while the channel is open.
        actor.trySend(SessionManager2.SessionCommand.GetSessionId(deferred))

        // Suspends until the actor reaches this command, after every command sent before it.
        return deferred.await()
    }

    override fun start() {
        actor.trySend(SessionManager2.SessionCommand.StartSession)
    }

    override fun extend() {
        actor.trySend(SessionManager2.SessionCommand.ExtendSession)
    }

    override fun reset() {
        actor.trySend(SessionManager2.SessionCommand.ResetCommand)
    }
}
