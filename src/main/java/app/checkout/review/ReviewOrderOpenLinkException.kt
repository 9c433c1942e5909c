/*
 * An exception whose nullable description is also passed as its message.
 */
package app.checkout.review

data class ReviewOrderOpenLinkException(val description: String?) : Exception(description)
