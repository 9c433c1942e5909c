/*
 * Suspends until a locale load task submitted to the locale helper's executor reports back through
 * its callback. Afterwards it records a deeplink analytics event when a pending URL exists.
 */
package app.splash.flow

import app.analytics.events.AnalyticsEvent
import app.util2.TranslationCallback
import app.util2.TranslationResult
import com.dalterel.splash.view.SplashViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.locale.LocaleManager
import app.locale.LocaleLoadTask
import app.logging.LogRegistry

internal class SplashOnCreateJob(
    private val model: SplashViewModel,
    private val pendingUrl: String?
) {

    suspend fun run() {
        // Set a 5000 timeout, submit the translation update and wait for its callback
        suspendCoroutine<TranslationResult?> { continuation ->
            val timeoutTarget = LocaleManager.localeHelper
            if (timeoutTarget != null) {
                timeoutTarget.h = 5000
            } else {
                LogRegistry.Logger.errorMessage("Phrase", "Phrase has not been initialized")
            }
            val callback = TranslationCallback(continuation)
            val repository = LocaleManager.localeHelper
            if (repository != null) {
                val localeConfig = LocaleManager.loader.localeBundle
                val localeKey = repository.resolveKey(localeConfig.value)
                repository.executor.submit(LocaleLoadTask(repository, localeConfig, localeKey, callback))
            } else {
                LogRegistry.Logger.errorMessage("Phrase", "Phrase has not been initialized")
                // Resuming here keeps run from hanging when no helper exists, while the task path
                // leaves resumption to the callback.
                continuation.resume(null)
            }
        }

        // Tracking happens only after the locale wait, so it is delayed by the load.
        if (pendingUrl != null) {
            model.analytics.track(AnalyticsEvent.ReceivedIntentDeeplink(pendingUrl))
        }
    }
}
