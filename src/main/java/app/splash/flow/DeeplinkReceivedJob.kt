/*
 * Suspendable job that resolves an incoming deeplink for the splash screen, then emits the next
 * splash event based on login state.
 */
package app.splash.flow

import com.dalterel.splash.view.SplashViewModel
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Finished
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Started
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import io.branch.referral.BranchError

internal class DeeplinkReceivedJob(
    private val model: SplashViewModel,
    private val data: JSONObject?,
    private val params: BranchError?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A saved-state URL takes priority; the repository resolves one from the received data and
        // error only when none was saved.
        val url = model.savedStateHandle.get<String>("URL")
            ?: model.configRepository.resolveDeeplink(data, params)
        url?.let { model.launchRepository.resolve(it) }

        val event = if (model.isUserLoggedIn()) Started else Finished
        model.eventChannel.emit(event)
    }
}
