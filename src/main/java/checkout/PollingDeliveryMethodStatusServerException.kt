/*
 * An exception that carries an optional description and an optional cause.
 */
package checkout

data class PollingDeliveryMethodStatusServerException(
    val description: String?,
    val exception: Exception? = null
) : Exception(description, exception)
