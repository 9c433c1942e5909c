/*
 * An exception that holds a description, which is also passed on as its message.
 */
package app.checkout.outcome

data class OrderOutcomeOpenLinkException(val description: String) : Exception(description)
