/*
 * Declares a logger that takes an optional tag, class name and exception.
 */
package app.logging3

interface Logger2 {

    fun log(tag: String?, className: String?, message: String, cause: Exception? = null)
}
