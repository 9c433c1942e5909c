/*
 * Pushes each password edit into the view model's state, clearing the password error and
 * recomputing whether the sign-up button is enabled.
 */
package signup3

import android.text.Editable
import android.text.TextWatcher
import com.dalterel.signup.view.SignupActivity

internal class PasswordTextWatcher(private val activity: SignupActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(
        charSequence: CharSequence?, start: Int, before: Int, count: Int
    ) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val password = editable?.toString().orEmpty()
        activity.viewModel.apply {
            // The email comes from the current state so the validity check sees both fields
            // together.
            val email = uiState.value.email
            uiState.value = uiState.value.copy(
                password = password,
                passwordError = null,
                isCtaEnabled = isFormValid(email = email, password = password)
            )
        }
    }
}
