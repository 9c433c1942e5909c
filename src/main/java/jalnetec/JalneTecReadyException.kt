/*
 * Exception carrying a message, used when logging Google Pay readiness check failures.
 */
package jalnetec

internal data class JalneTecReadyException(override val message: String?) : Exception(message)
