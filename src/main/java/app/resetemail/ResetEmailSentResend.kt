/*
 * Sends the password reset email again to the address held in the form state, then turns the use
 * case's result into a single screen event.
 */
package app.resetemail

import com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel
import com.dalterel.lystapp.R
import login.ResetPasswordResult

suspend fun ResetEmailSentViewModel.resend() {
    val email = formState.value.email
    val result = resetPasswordUseCase.resetPassword(email = email)
    // Loading is cleared for every result before any event is emitted, so the form has stopped
    // loading by the time success or an error reaches the screen.
    formState.value = formState.value.copy(isLoading = false)
    when (result) {
        ResetPasswordResult.Failure -> {
            eventFlow.emit(ResetEmailSentEvent.SnackBarError(strings.getString(R.string.error_no_internet)))
        }

        ResetPasswordResult.EmailSent -> {
            eventFlow.emit(ResetEmailSentEvent.ResendSuccess)
        }

        ResetPasswordResult.Idle -> {
            val genericError = strings.getString(R.string.error_generic)
            eventFlow.emit(ResetEmailSentEvent.SnackBarError(genericError))
        }

        is ResetPasswordResult.ValidationError -> {
            // If a validation error has a null emailError, the generic error text is used instead.
            val error = result.emailError ?: strings.getString(R.string.error_generic)
            eventFlow.emit(ResetEmailSentEvent.SnackBarError(error))
        }
    }
}
