/*
 * Masks text matching two patterns in each message, writes it to the sink after the tag and class
 * name, then forwards any exception.
 */
package app.logging3

import a3.d_2

internal class RedactingLogger(private val sink: LogSink) : Logger2 {

    override fun log(
        tag: String?,
        className: String?,
        message: String,
        cause: Exception?
    ) {
        // Mask e-mail addresses first, then IP addresses
        val redactedMessage = message
            .replace(d_2.d.toRegex(), "*****@**")
            .replace(
                d_2.a.toRegex(),
                "****.****.**.**"
            )
        // A null tag or className is written as the text "null" by the string template.
        sink.log("$tag/$className: $redactedMessage")

        if (cause != null) {
            sink.logException(cause)
        }
    }
}
