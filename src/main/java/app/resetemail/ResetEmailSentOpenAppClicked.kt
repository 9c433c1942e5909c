/*
 * Asks the screen to open an email app by emitting OpenEmailApp on the event flow.
 */
package app.resetemail

import com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel

suspend fun ResetEmailSentViewModel.openAppClicked() {
    eventFlow.emit(ResetEmailSentEvent.OpenEmailApp)
}
