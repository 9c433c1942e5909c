/*
 * Handles a Google sign-in tap: tracks the click event first, then emits GoogleLoginEvent on the
 * view model's event stream; scope is ignored.
 */
package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class GoogleSignInClickCoroutine(
    private val viewModel: WelcomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionRepository.track(AnalyticsEvent.GoogleSignInClickedEvent)
        viewModel.mutableEvents.emit(WelcomeEvent.GoogleLoginEvent)
    }
}
