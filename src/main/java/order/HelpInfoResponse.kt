/*
 * Holds the help-and-support and contact-us URLs shown for an order outcome.
 */
package order

data class HelpInfoResponse(
    val helpAndSupportUrl: String,
    val contactUsUrl: String
)
