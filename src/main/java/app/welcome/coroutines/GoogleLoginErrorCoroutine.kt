/*
 * Emits a snackbar error event carrying the localized sign-up/login failure text from the view
 * model's strings provider; the CoroutineScope argument is unused.
 */
package app.welcome.coroutines

import com.dalterel.lystapp.R
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class GoogleLoginErrorCoroutine(private val viewModel: WelcomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.mutableEvents.emit(
            WelcomeEvent.SnackbarErrorEvent(
                viewModel.strings.getString(R.string.sign_up_login_failed)
            )
        )
}
