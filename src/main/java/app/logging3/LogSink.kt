/*
 * Declares a sink that accepts plain log lines and exceptions separately.
 */
package app.logging3

interface LogSink {

    fun log(message: String)

    fun logException(exception: Exception)
}
