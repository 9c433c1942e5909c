/*
 * Job that checks the consent configuration, then extracts and URL-decodes the product link
 * carried by an ad deeplink, passes it on for launch resolution and emits a splash event. Without
 * consent it emits Failed and stops. Missing, unmatched, blank or undecodable input is logged and
 * treated as Invalid, which still ends the flow with Started or Finished.
 */
package app.splash.flow

import app.analytics.events.AnalyticsEvent
import app.deeplink.DeeplinkResult
import app.logging.LogRegistry
import com.dalterel.deeplink.main.business.InvalidFacebookAdDeeplinkException
import com.dalterel.splash.view.SplashViewModel
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Failed
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Finished
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Started
import fensalor.config.ConsentPurpose
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope

internal class FacebookAdDeeplinkJob(
    private val model: SplashViewModel,
    private val url: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!model.fensalorConfiguration.isEnabled(ConsentPurpose.FACEBOOK_DEEPLINK)) {
            model.eventChannel.emit(Failed)
            return
        }

        val result = if (url != null) {
            val productUrl = Regex("^lyst://fbads\\?product_url=(.*)$").find(url)?.groupValues?.get(1)
            if (productUrl.isNullOrBlank()) {
                LogRegistry.Logger.error("DeeplinkReceived", InvalidFacebookAdDeeplinkException(url))
                DeeplinkResult.Invalid
            } else {
                try {
                    // Decoding throws IllegalArgumentException on malformed percent escapes, which
                    // is caught below.
                    DeeplinkResult.Valid(URLDecoder.decode(productUrl, "UTF-8"))
                } catch (e: IllegalArgumentException) {
                    LogRegistry.Logger.error("DeeplinkReceived", InvalidFacebookAdDeeplinkException(url))
                    DeeplinkResult.Invalid
                }
            }
        } else {
            LogRegistry.Logger.error("DeeplinkReceived", InvalidFacebookAdDeeplinkException("url is null"))
            DeeplinkResult.Invalid
        }

        when (result) {
            is DeeplinkResult.Valid -> {
                // The non-null assertion holds because Valid is only produced in the branch where
                // url is non-null.
                model.analytics.track(AnalyticsEvent.FetchedDeferredAppLink(url!!))
                model.launchRepository.resolve(result.url)
            }
            DeeplinkResult.Invalid -> {
                // fall through to finish the flow
            }
        }

        // Reached on both outcomes, so an invalid link still leaves the splash screen.
        val event = if (model.isUserLoggedIn()) Started else Finished
        model.eventChannel.emit(event)
    }
}
