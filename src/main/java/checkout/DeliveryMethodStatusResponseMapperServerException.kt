/*
 * Exception with an optional description and a required cause, both passed to Exception.
 */
package checkout

data class DeliveryMethodStatusResponseMapperServerException(
    val description: String? = null,
    val exception: Exception,
) : java.lang.Exception(description, exception)
