package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.dalterel.signup.view.SignupActivity
import kotlinx.coroutines.launch
import signup3.signupClick

/**
 * The sign-up screen's click listener; kind 7 is the sign-up button.
 */
class FragmentClickListener2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> with((target as SignupActivity).viewModel) {
                // Loading starts and the button is disabled at once, so repeated taps cannot start
                // parallel sign-ups; signupClick re-enables it.
                uiState.value = uiState.value.copy(isLoading = true, isCtaEnabled = false)
                viewModelScope.launch(dispatcher) { signupClick() }
            }
            else -> throw IllegalArgumentException("Unknown click kind $kind")
        }
    }
}
