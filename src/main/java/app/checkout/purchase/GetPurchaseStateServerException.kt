/*
 * Exception with optional description and cause, both forwarded to Exception.
 */
package app.checkout.purchase

data class GetPurchaseStateServerException(
    val description: String? = null,
    val exception: Exception? = null,
) : Exception(description, exception)
