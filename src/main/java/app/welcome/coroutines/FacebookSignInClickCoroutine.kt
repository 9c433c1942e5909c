package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import com.dalterel.welcome.view.WelcomeViewModel

/**
 * Tracks the click before emitting the event that starts the Facebook login.
 */
internal class FacebookSignInClickCoroutine(
    private val viewModel: WelcomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.sessionRepository.track(AnalyticsEvent.FacebookSignInClickedEvent)
        viewModel.mutableEvents.emit(WelcomeEvent.FacebookLoginEvent)
    }
}
