package app.splash.flow

import com.dalterel.splash.view.SplashViewModel
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Finished
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Started
import org.json.JSONObject
import ov.f_2

internal class DeeplinkReceivedJob(
    private val model: SplashViewModel,
    private val data: JSONObject?,
    private val params: f_2
) {

    suspend fun run() {
        // An explicit "URL" intent value wins; the config repository is consulted only when it is
        // absent.
        val url = model.intentData.a["URL"] as String?
            ?: model.configRepository.resolveDeeplink(data, params)
        url?.let { model.launchRepository.resolve(it) }

        // Chosen whether or not a URL was resolved.
        val event = if (model.userSession.isUserLoggedIn()) Started else Finished
        model.eventChannel.emit(event)
    }
}
