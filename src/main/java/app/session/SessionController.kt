/*
 * Declares the three commands that drive a session's lifecycle: start, extend and reset, none of
 * which returns a value.
 */
package app.session

interface SessionController {
    fun start()

    fun extend()

    fun reset()
}
