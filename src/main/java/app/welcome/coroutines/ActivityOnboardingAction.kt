/*
 * Lets the activity start the Google login again through its view model, as a callback with no
 * arguments.
 */
package app.welcome.coroutines

import com.dalterel.welcome.view.WelcomeActivity
import kotlin.jvm.internal.Lambda

class ActivityOnboardingAction(private val activity: WelcomeActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.viewModel.loginWithGoogle()
    }
}
