/*
 * Takes a Facebook UserLogin and launches the login coroutine for it in the view model's scope, on
 * the view model's dispatcher, so the work is tied to the view model's lifetime.
 */
package app.welcome.coroutines

import androidx.lifecycle.viewModelScope
import app.auth4.UserLogin
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.launch

class FacebookLoginReference(private val viewModel: WelcomeViewModel) : (UserLogin) -> Unit {
    override fun invoke(userLogin: UserLogin) {
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = FacebookLoginCoroutine(viewModel, userLogin))
    }
}
