/*
 * Sends log entries out to every registered LogListener. The Logger helpers each set the level
 * and, in some cases, the tag or debug flag, and all of them end in dispatch. Dispatch drops
 * entries that have neither a message nor an exception, formats the message with any arguments,
 * and calls the listeners in the order they were added. Nothing is written to Android's log
 * directly; Log is used only for its level constants.
 */
package app.logging

import android.util.Log

object LogRegistry {

    /**
     * Listeners are called in the order they were added; when the list is empty, every entry is
     * discarded.
     */
    @JvmField
    val listeners = ArrayList<LogListener>()

    /**
     * The form the repositories call: an error entry with its exception and an optional message.
     */
    @JvmStatic
    fun error(tag: String, exception: Exception?, message: String? = null) =
        Logger.dispatch(tag, Log.ERROR, exception, message, true)

    object Logger {
        // Verbose entries always use the fixed tag given here and are marked as debug.
        @JvmStatic
        fun verbose(
            message: String?,
            vararg args: Any
        ) = dispatch("TRACKER_FIREBASE", Log.VERBOSE, null, message, true, *args)

        @JvmStatic
        fun error(
            tag: String,
            exception: Exception?
        ) = dispatch(tag, Log.ERROR, exception, null, true)

        @JvmStatic
        fun errorWithMessage(
            tag: String,
            exception: Exception,
            message: String?,
            vararg args: Any
        ) = dispatch(tag, Log.ERROR, exception, message, true, *args)

        @JvmStatic
        fun errorMessage(
            tag: String,
            message: String?,
            vararg args: Any
        ) = dispatch(tag, Log.ERROR, null, message, true, *args)

        @JvmStatic
        fun info(
            tag: String,
            message: String?,
            vararg args: Any
        ) = dispatch(tag, Log.INFO, null, message, true, *args)

        // This is the only helper that lets the caller choose the debug flag; every other one
        // passes true.
        @JvmStatic
        fun debug(
            tag: String,
            message: String?,
            isDebug: Boolean,
            vararg args: Any
        ) = dispatch(tag, Log.DEBUG, null, message, isDebug, *args)

        @JvmStatic
        fun dispatch(
            tag: String,
            level: Int,
            exception: Exception?,
            message: String?,
            isDebug: Boolean,
            vararg args: Any?
        ) {
            // The parameter is shadowed so it can be reassigned. After the branches it holds the
            // original text, the formatted text, or an empty string, and it is never null.
            var message = message
            // Without a message only an exception is worth forwarding; arguments are applied as a format.
            if (message.isNullOrEmpty()) {
                if (exception == null) {
                    return
                }
                // An exception without text is still forwarded, with an empty message.
                message = ""
            } else if (args.isNotEmpty()) {
                // For example, "%d items" with the argument 3 becomes "3 items"; with no arguments
                // the text is passed on as it is, without formatting.
                message = String.format(message, *args)
            }
            for (listener in listeners) {
                listener.onLog(tag, level, isDebug, message, exception)
            }
        }
    }
}
