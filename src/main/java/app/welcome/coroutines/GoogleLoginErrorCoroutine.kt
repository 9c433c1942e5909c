package app.welcome.coroutines

import com.dalterel.lystapp.R
import com.dalterel.welcome.view.WelcomeViewModel

/**
 * Emits one snackbar with the generic login-failed text and changes no state.
 */
internal class GoogleLoginErrorCoroutine(private val viewModel: WelcomeViewModel) {
    suspend operator fun invoke() =
        viewModel.mutableEvents.emit(
            WelcomeEvent.SnackbarErrorEvent(
                viewModel.strings.getString(R.string.sign_up_login_failed)
            )
        )
}
