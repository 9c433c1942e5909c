package tracker.branch

import app.session.SessionIdProvider
import kotlinx.coroutines.CoroutineScope

// Coroutine body that resolves the session UUID and returns it as a string.
fun sessionIdCoroutine(sessionIdSource: SessionIdProvider): suspend CoroutineScope.() -> String =
    { sessionIdSource.getSessionId().toString() }
