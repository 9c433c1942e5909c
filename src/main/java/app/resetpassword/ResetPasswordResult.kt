/*
 * Outcomes a reset request can end in; only ValidationError carries data, an optional email
 * message.
 */
package app.resetpassword

sealed class ResetPasswordResult {
    object NetworkError : ResetPasswordResult()
    object GenericError : ResetPasswordResult()
    object ResetPasswordSuccess : ResetPasswordResult()
    data class ValidationError(val emailError: String?) : ResetPasswordResult()
}
