/*
 * A callback with no arguments that asks the activity's view model to log in with Google.
 */
package app.welcome.coroutines

import com.dalterel.welcome.view.WelcomeActivity
import kotlin.jvm.internal.Lambda

class ActivityRetryAction(private val activity: WelcomeActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.viewModel.loginWithGoogle()
    }
}
