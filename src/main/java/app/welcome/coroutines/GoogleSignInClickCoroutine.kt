package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import com.dalterel.welcome.view.WelcomeViewModel

/**
 * Tracks the click before emitting the event that starts the Google login.
 */
internal class GoogleSignInClickCoroutine(
    private val viewModel: WelcomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.sessionRepository.track(AnalyticsEvent.GoogleSignInClickedEvent)
        viewModel.mutableEvents.emit(WelcomeEvent.GoogleLoginEvent)
    }
}
