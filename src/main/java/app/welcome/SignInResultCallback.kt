package app.welcome

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth4.UserLogin
import com.dalterel.welcome.view.WelcomeActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * Receives the result of the Google sign-in intent. kind 0 is the welcome screen (target is the
 * WelcomeActivity): an account with an ID token logs in, as the events collector does for an
 * account that was already signed in; anything else (cancelled, failed, no token) goes to
 * loginWithGoogle, which shows the login-failed snackbar.
 */
class SignInResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val viewModel = (target as WelcomeActivity).viewModel
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                val account = if (task.isSuccessful) task.result else null
                val idToken = account?.idToken
                if (account != null && !idToken.isNullOrEmpty()) {
                    viewModel.onUserLogin(UserLogin(account.id, idToken))
                } else {
                    viewModel.loginWithGoogle()
                }
            }
            else -> throw IllegalArgumentException("Unknown result kind $kind")
        }
    }
}
