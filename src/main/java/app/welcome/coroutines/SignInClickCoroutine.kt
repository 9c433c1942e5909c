package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import com.dalterel.welcome.view.WelcomeViewModel

/**
 * Tracks the click before emitting the event that opens the login screen.
 */
internal class SignInClickCoroutine(
    private val viewModel: WelcomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.sessionRepository.track(AnalyticsEvent.SignInClickedEvent)
        viewModel.mutableEvents.emit(WelcomeEvent.LoginEvent)
    }
}
