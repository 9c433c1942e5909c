/*
 * The one-off events the reset-email-sent screen emits: resend success, open the email app, or an
 * error message.
 */
package app.resetemail

sealed class ResetEmailSentEvent {
    object ResendSuccess : ResetEmailSentEvent()

    object OpenEmailApp : ResetEmailSentEvent()
    data class SnackBarError(val message: String) : ResetEmailSentEvent()
}
