/*
 * Handles a sign-in tap by tracking SignInClickedEvent, then emitting LoginEvent on the view
 * model's event stream; scope is unused.
 */
package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class SignInClickCoroutine(
    private val viewModel: WelcomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionRepository.track(AnalyticsEvent.SignInClickedEvent)
        viewModel.mutableEvents.emit(WelcomeEvent.LoginEvent)
    }
}
