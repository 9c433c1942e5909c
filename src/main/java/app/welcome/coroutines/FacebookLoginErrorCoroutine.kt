package app.welcome.coroutines

import com.dalterel.lystapp.R
import com.dalterel.welcome.view.WelcomeViewModel

/**
 * Emits one snackbar with the Facebook login error text and changes no state.
 */
internal class FacebookLoginErrorCoroutine(private val viewModel: WelcomeViewModel) {
    suspend operator fun invoke() =
        viewModel.mutableEvents.emit(
            WelcomeEvent.SnackbarErrorEvent(
                viewModel.strings.getString(R.string.error_facebook_login_error)
            )
        )
}
