/*
 * One-shot outcomes: navigate on success, or show a snackbar message.
 */
package app.resetpassword2

sealed class ResetEvent {
  data class ResetSuccess(val email: String) : ResetEvent()
  data class SnackBarError(val message: String) : ResetEvent()
}
