package app.session

import android.content.Context
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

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
}
