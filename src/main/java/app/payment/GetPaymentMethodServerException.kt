/*
 * Exception for a failed payment-method fetch, holding a description, a cause, or both.
 */
package app.payment

internal data class GetPaymentMethodServerException(val description: String?, val exception: Exception?) : Exception(description, exception)
