/*
 * A coroutine body that collects the view model's event flow, passing each event to
 * ObserveEventsCollector until the flow completes or the coroutine is cancelled.
 */
package app.welcome.coroutines

import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.CoroutineScope

class ObserveEventsCoroutine(private val activity: WelcomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.events.collect(ObserveEventsCollector(activity))
    }
}
