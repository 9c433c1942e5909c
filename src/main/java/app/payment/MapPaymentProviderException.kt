/*
 * Exception that carries only a message and no cause.
 */
package app.payment

internal data class MapPaymentProviderException(override val message: String?) : Exception(message)
