/*
 * Sends the reset request for the email in the form state and turns the result into state changes
 * and one-shot events. The fragment sets isLoading and disables the button before launching this
 * function. This function undoes both once the use case returns, whatever the result.
 */
package app.resetpassword2

import app.resetpassword2.ResetEvent.ResetSuccess
import app.resetpassword2.ResetEvent.SnackBarError
import com.dalterel.login.resetPassword.view.ResetPasswordViewModel
import com.dalterel.lystapp.R
import login.ResetPasswordResult.EmailSent
import login.ResetPasswordResult.Failure
import login.ResetPasswordResult.Idle
import login.ResetPasswordResult.ValidationError

internal suspend fun ResetPasswordViewModel.onResetClicked() {
  val result = resetPasswordUseCase.resetPassword(formState.value.email)
  formState.apply { value = formState.value.copy(isLoading = false, isCtaEnabled = true) }
  when {
    // A validation error keeps the user on the form and shows the field error.
    result is ValidationError -> {
      formState.apply { value = formState.value.copy(emailError = result.emailError) }
    }
    result is EmailSent -> {
      eventFlow.emit(ResetSuccess(formState.value.email))
    }
    // Failure and Idle are matched by equality; any other result only gets the state reset
    // above.
    result == Failure -> {
      eventFlow.emit(SnackBarError(strings.getString(R.string.error_no_internet)))
    }
    result == Idle -> {
      eventFlow.emit(SnackBarError(strings.getString(R.string.error_generic)))
    }
  }
}
