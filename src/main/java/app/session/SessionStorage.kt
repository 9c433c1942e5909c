package app.session

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File

@Instrumented
class SessionStorage(
    private val context: Context,
    private val gson: Gson,
) {
    /**
     * Failure carries no detail, so callers get no parsed SessionInfoJson to fall back on.
     */
    sealed class SessionIdResult {
        data class Success(val sessionIdJson: SessionInfoJson) : SessionIdResult()

        object Failure : SessionIdResult()
    }

    // The session id and its expiry, kept in the app's files directory.
    private val sessionFile get() = File(context.filesDir, "session_info.json")

    fun getSessionId(): SessionIdResult =
        try {
            val json = sessionFile.takeIf { it.exists() }?.readText()
            gson.fromJson(json, SessionInfoJson::class.java)
                ?.let { SessionIdResult.Success(it) } ?: SessionIdResult.Failure
        } catch (e: JsonParseException) {
            SessionIdResult.Failure
        }

    // A missing or unreadable file reads as a session with no id and no expiry.
    fun read(): SessionInfoJson =
        when (val result = getSessionId()) {
            is SessionIdResult.Success -> result.sessionIdJson
            SessionIdResult.Failure -> SessionInfoJson(id = null, sessionExpiryMillis = null)
        }

    fun write(sessionInfo: SessionInfoJson) {
        sessionFile.writeText(gson.toJson(sessionInfo))
    }
}
