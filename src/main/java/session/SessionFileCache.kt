/*
 * Reads the stored session from datalake_session.json in the app's files directory and
 * deserializes it with Gson. A missing file, blank text or a JSON syntax error each yield a
 * session with every field null. SessionWriter writes to the same file name, so the two must stay
 * in step.
 */
package session

import android.content.Context
import app.logging.LogRegistry.Logger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File

@Instrumented
class SessionFileCache(
    val context: Context,
    val gson: Gson,
) {

    // Falls back to an empty session when the file is missing, blank or malformed.
    fun loadSession(): SessionInfoJson {
        val sessionFile = File(context.filesDir, "datalake_session.json")
        return if (!sessionFile.exists()) SessionInfoJson(
            userId = null,
            sequence = null,
            lastScreenView = null,
            lastSessionId = null,
        )
        else sessionFile.readText().takeIf { it.isNotBlank() }
            ?.let { tmpString ->
                try {
                    val session: SessionInfoJson = gson.fromJson(tmpString, SessionInfoJson::class.java)
                    session
                } catch (e: JsonSyntaxException) {
                    // Only JsonSyntaxException is caught and logged here; I/O errors from readText
                    // propagate to the caller.
                    Logger.error("SessionStorageCache", e)
                    null
                }
            } ?: SessionInfoJson(
            userId = null,
            sequence = null,
            lastScreenView = null,
            lastSessionId = null,
        )
    }
}
