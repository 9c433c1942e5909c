/*
 * Text watcher that writes each username edit into the view model's form state and recomputes
 * whether the sign-in button is enabled. Only afterTextChanged acts; the other two callbacks are
 * empty.
 */
package app.login.ui

import android.text.Editable
import android.text.TextWatcher
import com.dalterel.login.home.view.LoginActivity

class UsernameWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(text: Editable?) {
        with(activity.viewModel) {
            // A null Editable is stored as an empty string.
            val username = text?.toString() ?: ""
            // run exposes the current state's password, so validation pairs the new username with
            // the stored password.
            formState.value = formState.value.run {
                copy(
                    username = username,
                    isCtaEnabled = isLoginFormValid(
                        username,
                        password
                    )
                )
            }
        }
    }
}
