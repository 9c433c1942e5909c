/*
 * One-off view model events: next step, retry, snackbar message, or a titled error dialog with
 * retry label.
 */
package addbrand

sealed class ViewEvent {
  object NextStepEvent : ViewEvent()
  object ErrorRetryEvent : ViewEvent()
  data class SnackBarError(val message: String) : ViewEvent()
  data class LoadingErrorDialog(val title: String, val message: String, val retry: String) : ViewEvent()
}
