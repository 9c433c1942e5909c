/*
 * Renders each WelcomeState onto the activity's views. The switcher shows the state's text, every
 * action button is disabled while loading, and the Google button is hidden unless the state allows
 * it.
 */
package app.welcome.coroutines

import android.view.View
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateCollector(private val activity: WelcomeActivity) : FlowCollector<WelcomeState> {
    override suspend fun emit(static_parameter: WelcomeState) {
        activity.binding.welcomeTextSwitcher.setText(static_parameter.text)

        activity.binding.welcomeButtonSkip.isEnabled = !static_parameter.isLoading

        val buttons = activity.binding.loginButtonContainer
        buttons.welcomeButtonSignup.isEnabled = !static_parameter.isLoading
        buttons.welcomeButtonLogin.isEnabled = !static_parameter.isLoading
        buttons.welcomeGoogleSignup.isEnabled = !static_parameter.isLoading
        buttons.welcomeFacebookSignup.isEnabled = !static_parameter.isLoading

        val welcomeGoogleSignup: View = buttons.welcomeGoogleSignup
        // GONE rather than INVISIBLE, so the hidden Google button takes up no layout space.
        welcomeGoogleSignup.visibility = if (static_parameter.shouldShowGoogleLogin) View.VISIBLE else View.GONE
    }
}
