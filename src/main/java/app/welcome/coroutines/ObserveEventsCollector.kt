/*
 * Turns each one-off WelcomeEvent from the view model into a UI action on the welcome activity:
 * opening another screen, running Google or Facebook sign-in, or showing a dialog or snackbar.
 * Google sign-in reuses a cached account when it holds an ID token; otherwise it asks the view
 * model again or launches the sign-in intent. Moving on to onboarding or home also finishes the
 * activity.
 */
package app.welcome.coroutines

import app.auth4.UserLogin
import app.device.ViewBindings
import app.productdetails2.DismissDialogListener
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.snackbar.Snackbar
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ObserveEventsCollector(private val activity: WelcomeActivity) : FlowCollector<WelcomeEvent> {
    override suspend fun emit(value: WelcomeEvent) {
        // Singleton events are matched by equality and the two data-class events by type.
        when {
            value == WelcomeEvent.SignupEvent -> ViewBindings.signup.start(activity)
            value == WelcomeEvent.LoginEvent -> ViewBindings.login.start(activity)
            value == WelcomeEvent.GoogleLoginEvent -> {
                val googleHelper = activity.googleSessionOpenerHelper
                val viewModel = activity.viewModel
                val signInLauncher = activity.signInLauncher
                val onboarding = ActivityOnboardingAction(activity)
                // A cached account with a non-empty ID token goes straight to the view model. With
                // a null or empty token the Google login is requested again. With no cached
                // account, the sign-in client's intent is launched through the activity's
                // launcher.
                val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity)
                if (lastSignedInAccount != null) {
                    val id = lastSignedInAccount.getId()
                    val idToken = lastSignedInAccount.getIdToken()
                    if (idToken != null && idToken.isNotEmpty()) {
                        viewModel.onUserLogin(UserLogin(id, idToken))
                    } else {
                        onboarding.invoke()
                    }
                } else {
                    signInLauncher.launch(googleHelper.googleSignInClient.signInIntent)
                }
            }
            value == WelcomeEvent.FacebookLoginEvent -> {
                val facebookHelper = activity.facebookSessionOpenerHelper
                val loginManager = LoginManager.getInstance()
                val callbackManager = facebookHelper.callbackManager
                // Requests only the public profile and email read permissions, and the result is
                // delivered to the helper's callback manager.
                loginManager.logInWithReadPermissions(activity, callbackManager, listOf("public_profile", "email"))
            }
            value == WelcomeEvent.OnboardingEvent -> {
                ViewBindings.onboarding.launchPayment(activity, true)
                // Finishing after starting the next screen means back navigation does not return
                // to this welcome screen.
                activity.finish()
            }
            value is WelcomeEvent.ShowDialogEvent -> {
                val event = value as WelcomeEvent.ShowDialogEvent
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setTitle(event.title)
                // the message is resolved from its string resource through the builder's context
                builder.setMessage(builder.context.getText(event.message))
                builder.setPositiveButton(android.R.string.ok, DismissDialogListener(1))
                builder.show()
            }
            value is WelcomeEvent.SnackbarErrorEvent -> {
                val binding = activity.binding
                Snackbar.make(binding.root, (value as WelcomeEvent.SnackbarErrorEvent).message, Snackbar.LENGTH_LONG).show()
            }
            value == WelcomeEvent.HomeEvent -> {
                ViewBindings.home.bindViewModel(activity)
                activity.finish()
            }
        }
    }
}
