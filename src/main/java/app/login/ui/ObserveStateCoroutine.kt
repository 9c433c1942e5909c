/*
 * Mirrors each form state onto the views: the button follows isCtaEnabled, the progress indicator
 * shows while loading, and both input layouts are disabled during loading.
 */
package app.login.ui

import android.view.View
import com.dalterel.login.home.view.LoginActivity
import kotlinx.coroutines.flow.collect

suspend fun LoginActivity.observeState() {
    viewModel.form
        .collect { state ->
            with(binding) {
                signInCta.isEnabled = state.isCtaEnabled
                // INVISIBLE keeps the indicator's layout space, so nearby views do not shift when
                // it toggles.
                signInProgress.visibility = if (state.isLoading) View.VISIBLE else View.INVISIBLE
                signInEditLayoutEmail.isEnabled = state.isLoading.not()
                signInEditLayoutPassword.isEnabled = state.isLoading.not()
            }
        }
}
