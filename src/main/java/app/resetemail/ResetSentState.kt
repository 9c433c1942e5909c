/*
 * Form state of the reset-email-sent screen, replaced through copy whenever a field changes.
 */
package app.resetemail

data class ResetSentState(
    val email: String,
    val isLoading: Boolean,
    val resetSentTitle: String
)
