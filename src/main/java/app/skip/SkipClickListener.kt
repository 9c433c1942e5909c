package app.skip

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.auth2.GuestLoginResult
import app.welcome.coroutines.WelcomeEvent
import com.dalterel.lystapp.App
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.launch

/**
 * Click listener for the skip buttons. kind 8 is the welcome screen's skip: the user goes on
 * without an account, so the click is tracked, a guest session is opened (the onboarding steps are
 * asked of the server under it) and recorded as a guest's, and onboarding is opened, as after a
 * first login.
 */
class SkipClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            8 -> {
                val viewModel = (target as WelcomeActivity).viewModel
                val auth = (target.application as App).authRepository
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.sessionRepository.track(AnalyticsEvent.ClickedSkipSignup)
                    if (auth.guestLogin() is GuestLoginResult.Success) viewModel.userPreferences.setGuestUser(true)
                    viewModel.mutableEvents.emit(WelcomeEvent.OnboardingEvent)
                }
            }
            else -> throw IllegalArgumentException("Unknown click kind $kind")
        }
    }
}
