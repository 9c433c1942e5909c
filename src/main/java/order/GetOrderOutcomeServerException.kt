/*
 * Passes description on as the message and exception on as the cause; either may be null.
 */
package order

data class GetOrderOutcomeServerException(
    val description: String?,
    val exception: Exception?
) : Exception(description, exception)
