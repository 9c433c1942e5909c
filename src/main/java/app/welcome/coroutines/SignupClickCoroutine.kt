/*
 * Handles a signup tap by tracking SignupClickedEvent, then emitting SignupEvent on the view
 * model's event stream; scope is unused.
 */
package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class SignupClickCoroutine(
    private val viewModel: WelcomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionRepository.track(AnalyticsEvent.SignupClickedEvent)
        viewModel.mutableEvents.emit(WelcomeEvent.SignupEvent)
    }
}
