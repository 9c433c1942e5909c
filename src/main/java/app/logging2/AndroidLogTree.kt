package app.logging2

import android.util.Log
import app.logging.LogListener
import java.io.PrintWriter
import java.io.StringWriter

// Longest part of a message written in a single Log call.
private const val CHUNK_SIZE = 4000

/**
 * Displays all messages in the Logcat console.
 */
class AndroidLogTree : LogListener {
    override fun onLog(tag: String, priority: Int, isLoggable: Boolean, message: String, e: Exception?) {
        val buildMessage = if (e != null) {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            e.printStackTrace(pw)
            pw.flush()
            "$message\n${sw.toString()}"
        } else {
            message
        }
        // Short messages go out in one call; ASSERT goes through Log.wtf instead of Log.println.
        if (buildMessage.length < CHUNK_SIZE) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, buildMessage)
            } else {
                Log.println(priority, tag, buildMessage)
            }
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = buildMessage.length
        while (i < length) {
            var newline = buildMessage.indexOf('\n', i)
            // With no newline left, the rest of the message is treated as one final line.
            newline = if (newline != -1) newline else length
            do {
                // Each line is cut into parts of at most CHUNK_SIZE chars, so a 9000-char line
                // logs as 4000, 4000 and 1000.
                val end = minOf(newline, i + CHUNK_SIZE)
                val part = buildMessage.substring(i, end)
                when (priority) {
                    Log.ASSERT -> Log.wtf(tag, part)
                    else -> Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            // Steps past the newline so it is not logged at the start of the next line.
            i++
        }

    }
}
