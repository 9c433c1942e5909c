/*
 * When opening an email app fails, emits a snackbar error carrying the localized no-email-app
 * message.
 */
package app.resetemail

import com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel
import com.dalterel.lystapp.R

suspend fun ResetEmailSentViewModel.openAppFailure() {
    eventFlow.emit(ResetEmailSentEvent.SnackBarError(strings.getString(R.string.error_no_email_app)))
}
