/*
 * Holds the two help link URLs bound into the help section.
 */
package app.checkout.outcome

data class HelpInfoUiModel(
    val helpAndSupportUrl: String,
    val contactUsUrl: String,
)
