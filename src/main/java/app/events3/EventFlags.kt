/*
 * Holds the two upload switches, read once from build configuration.
 */
package app.events3

import app.constants.BuildConfig

class EventFlags {
    val keepSentEvents : Boolean = BuildConfig.KEEP_SENT_EVENTS
    val sendEnabled : Boolean = BuildConfig.SEND_ENABLED
}
