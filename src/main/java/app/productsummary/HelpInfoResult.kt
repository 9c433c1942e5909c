/*
 * Holds the help-and-support and contact-us URLs for an order outcome.
 */
package app.productsummary

data class HelpInfoResult(
    val helpAndSupportUrl: String,
    val contactUsUrl: String
)
