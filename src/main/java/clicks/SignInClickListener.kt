package clicks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.login.ui.loginClick
import com.dalterel.login.home.view.LoginActivity
import kotlinx.coroutines.launch

/**
 * The login screen's click listener; kind 4 is the sign-in button.
 */
class SignInClickListener(private val activity: LoginActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> with(activity.viewModel) {
                // Loading starts and the button is disabled at once, so repeated taps cannot start
                // parallel logins; loginClick re-enables it.
                formState.value = formState.value.copy(isLoading = true, isCtaEnabled = false)
                viewModelScope.launch(dispatcher) { loginClick() }
            }
            else -> throw IllegalArgumentException("Unknown click kind $kind")
        }
    }
}
