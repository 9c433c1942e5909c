/*
 * Clickable text span whose tap emits the reset-password event, which observeEvents turns into
 * opening the reset screen.
 */
package app.login.ui

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import com.dalterel.login.home.view.LoginActivity
import kotlinx.coroutines.launch

class ResetPasswordSpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(text: View) {
        with(activity.viewModel) {
            // emit suspends, so it needs a coroutine; the launch uses the view model's scope and
            // dispatcher.
            viewModelScope.launch(dispatcher) {
                eventsChannel.emit(LoginEvent.NavigateToResetPassword)
            }
        }
    }
}
