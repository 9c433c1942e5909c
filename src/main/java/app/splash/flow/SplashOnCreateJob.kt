package app.splash.flow

import app.analytics.events.AnalyticsEvent
import app.util2.TranslationCallback
import com.dalterel.splash.view.SplashViewModel
import kotlin.coroutines.suspendCoroutine
import app.locale.c_2
import app.locale.e_2

internal class SplashOnCreateJob(
    private val model: SplashViewModel,
    private val pendingUrl: String?
) {

    /**
     * The deeplink is tracked only after the translation callback resumes this continuation.
     */
    suspend fun run() {
        // Set a 5000 timeout, submit the translation update and wait for its callback
        suspendCoroutine<Unit> { continuation ->
            val timeoutTarget = c_2.a
            if (timeoutTarget != null) {
                timeoutTarget.h = 5000
            } else {
                b1.c_2.l("Phrase has not been initialized")
            }
            val callback = TranslationCallback(continuation)
            val repository = c_2.a
            if (repository != null) {
                val localeConfig = c_2.c.b
                // The key is derived from the repository using the current locale config.
                val localeKey = repository.a(localeConfig.a)
                repository.c.submit(e_2(repository, localeConfig, localeKey, callback))
            } else {
                b1.c_2.l("Phrase has not been initialized")
            }
        }

        // Tracked only when a URL was pending at creation.
        if (pendingUrl != null) {
            model.analytics.track(AnalyticsEvent.IntentDeeplink(pendingUrl))
        }
    }
}
