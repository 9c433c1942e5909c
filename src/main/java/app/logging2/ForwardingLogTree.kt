/*
 * Forwards log calls marked loggable to a Logger2 delegate, replacing Android's numeric priority
 * with a readable name; calls with isLoggable false are dropped.
 */
package app.logging2

import android.util.Log
import app.logging.LogListener
import app.logging3.DefaultLogger2
import app.logging3.Logger2

class ForwardingLogTree(
    delegate: DefaultLogger2
) : LogListener {
    val delegate: Logger2 = delegate

    override fun onLog(tag: String, priority: Int, isLoggable: Boolean, message: String, e: Exception?) {
        if (isLoggable) {
            // Log.WARN maps to "Warn"; any priority not listed, such as 0, maps to "Unknown".
            val priorityName = when (priority) {
                Log.VERBOSE -> "Verbose"
                Log.DEBUG -> "Debug"
                Log.INFO -> "Info"
                Log.WARN -> "Warn"
                Log.ERROR -> "Error"
                Log.ASSERT -> "Assert"
                else -> "Unknown"
            }
            delegate.log(priorityName, tag, message, e)
        }
    }
}
