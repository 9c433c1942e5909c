/*
 * Receives every log entry that LogRegistry dispatches, with its tag, level, debug flag, message
 * and optional exception.
 */
package app.logging

fun interface LogListener {
    fun onLog(
        tag: String,
        level: Int,
        debug: Boolean,
        message: String,
        exception: Exception?,
    )
}
