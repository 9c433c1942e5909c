/*
 * Keeps the view model's form state in step with the email field: after each edit it stores the
 * new text, clears any earlier email error and uses the view model's isValid check to decide
 * whether the reset button is enabled.
 */
package app.resetpassword2

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val fragment: ResetPasswordFragment) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(editable: Editable?) {
    fragment.apply {
      viewModel.run {
        val email = editable?.toString() ?: ""
        val currentFormState = formState.value
        val isCtaEnabled = viewModel.isValid(email)
        formState.apply {
          value = currentFormState.copy(email = email, emailError = null,
            isCtaEnabled = isCtaEnabled)
        }
      }
    }
  }
}
