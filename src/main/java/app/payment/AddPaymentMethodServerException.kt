/*
 * Exception carrying a server error description and an optional underlying cause.
 */
package app.payment

internal data class AddPaymentMethodServerException(
    val description: String?,
    val exception: Exception?,
) : Exception(description, exception)
