/*
 * Outcomes of a password reset, including a validation error with an optional message.
 */
package login

sealed class ResetPasswordResult {
    object Failure : ResetPasswordResult()
    object EmailSent : ResetPasswordResult()
    object Idle : ResetPasswordResult()
    data class ValidationError(val emailError: String?) : ResetPasswordResult()
}
