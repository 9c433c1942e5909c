package app.welcome.coroutines

import androidx.lifecycle.viewModelScope
import app.auth4.UserLogin
import com.dalterel.welcome.view.WelcomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound reference to onFacebookLogin. Each call launches a new coroutine on the view model's scope
 * with its dispatcher.
 */
class FacebookLoginReference(private val viewModel: WelcomeViewModel) :
    FunctionReferenceImpl(
        1, viewModel, WelcomeViewModel::class.java, "onFacebookLogin",
        "onFacebookLogin(Lcom/dalterel/auth/social/data/UserLogin;)Lkotlinx/coroutines/Job;",
        // the returned Job is coerced to Unit
        8
    ), (UserLogin) -> Unit {
    override fun invoke(userLogin: UserLogin) {
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = FacebookLoginCoroutine(viewModel, userLogin))
    }
}
