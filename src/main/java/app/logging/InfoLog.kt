package app.logging

/**
 * Logs the message at info level through [LogRegistry]. The message is built only when called.
 */
inline fun i(message: () -> String) {
    LogRegistry.Logger.info("TRACKER_FIREBASE", message())
}
