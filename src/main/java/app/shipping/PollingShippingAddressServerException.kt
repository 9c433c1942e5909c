/*
 * Exception for shipping-status polling; any exception may be its cause, and the cause defaults to
 * none.
 */
package app.shipping

data class PollingShippingAddressServerException(
    val description: String?,
    val exception: Exception? = null
) : Exception(description, exception)
