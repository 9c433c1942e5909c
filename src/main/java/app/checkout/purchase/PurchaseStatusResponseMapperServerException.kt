/*
 * Exception with an optional message and cause, both passed straight to Exception.
 */
package app.checkout.purchase

data class PurchaseStatusResponseMapperServerException(
    val description: String?,
    val exception: Exception?,
) : Exception(description, exception)
