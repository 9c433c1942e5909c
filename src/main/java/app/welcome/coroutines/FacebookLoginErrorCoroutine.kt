/*
 * Emits a snackbar error event whose text is the Facebook login error string, resolved through the
 * view model's strings provider; the scope argument is unused.
 */
package app.welcome.coroutines

import com.dalterel.lystapp.R
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class FacebookLoginErrorCoroutine(private val viewModel: WelcomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.mutableEvents.emit(
            WelcomeEvent.SnackbarErrorEvent(
                viewModel.strings.getString(R.string.error_facebook_login_error)
            )
        )
}
