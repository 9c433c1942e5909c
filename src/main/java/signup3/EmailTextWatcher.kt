/*
 * Pushes each email edit into the view model's state, clearing the email error and recomputing
 * whether the sign-up button is enabled.
 */
package signup3

import android.text.Editable
import android.text.TextWatcher
import com.dalterel.signup.view.SignupActivity

internal class EmailTextWatcher(private val activity: SignupActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val email = editable?.toString().orEmpty()
        activity.viewModel.apply {
            // The password comes from the current state so the validity check sees both fields
            // together.
            val password = uiState.value.password
            uiState.value = uiState.value.copy(
                email = email,
                emailError = null,
                isCtaEnabled = isFormValid(email = email, password = password)
            )
        }
    }
}
