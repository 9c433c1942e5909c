/*
 * Handles a Facebook login failure by launching the error-reporting coroutine in the view model's
 * scope, on its dispatcher. The exception itself is not passed on.
 */
package app.welcome.coroutines

import androidx.lifecycle.viewModelScope
import com.facebook.FacebookException
import com.dalterel.welcome.view.WelcomeActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class FacebookErrorHandler(private val activity: WelcomeActivity) : Lambda<Unit>(1), (FacebookException) -> Unit {
    override fun invoke(it: FacebookException) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = FacebookLoginErrorCoroutine(viewModel))
    }
}
