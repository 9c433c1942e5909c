/*
 * Wraps a mapping failure with a description and the original exception as its cause.
 */
package app.payment

data class PaymentMethodResponseMapperServerException(
    val description: String?,
    val exception: Exception?
) : Exception(description, exception)
