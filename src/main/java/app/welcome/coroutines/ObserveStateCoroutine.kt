/*
 * A coroutine body that collects the view model's state flow, passing each state to
 * ObserveStateCollector until the flow completes or the coroutine is cancelled.
 */
package app.welcome.coroutines

import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.CoroutineScope

class ObserveStateCoroutine(private val activity: WelcomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.state.collect(ObserveStateCollector(activity))
    }
}
