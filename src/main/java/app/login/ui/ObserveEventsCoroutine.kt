/*
 * Collects the view model's event flow and turns each login event into navigation or a snackbar.
 * The when covers every LoginEvent subtype, so a new subtype must be handled here. The call
 * suspends until the flow ends or its coroutine is cancelled.
 */
package app.login.ui

import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import com.dalterel.login.home.view.LoginActivity
import com.dalterel.login.resetPassword.view.ResetPasswordActivity
import app.device.ViewBindings
import kotlinx.coroutines.flow.collect

suspend fun LoginActivity.observeEvents() {
    viewModel.events
        .collect { event ->
            when (event) {
                LoginEvent.NavigateToHome -> {
                    ViewBindings.home.openHome(this)
                    // finishAffinity closes this activity and those below it in the task, so back
                    // does not return to login.
                    finishAffinity()
                }
                LoginEvent.NavigateToOnboarding -> {
                    ViewBindings.onboarding.launch(this, isProfileContext = false)
                    finishAffinity()
                }
                LoginEvent.NavigateToResetPassword -> {
                    // The reset screen opens on top without finishing, so back returns to login.
                    val intent = Intent(this, ResetPasswordActivity::class.java)
                    startActivity(intent)
                }
                is LoginEvent.SnackbarError -> {
                    Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG).show()
                }
            }
        }
}
