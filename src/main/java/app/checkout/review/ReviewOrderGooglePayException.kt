/*
 * An exception whose nullable description also becomes its message.
 */
package app.checkout.review

data class ReviewOrderGooglePayException(val description: String?) : Exception(description)
