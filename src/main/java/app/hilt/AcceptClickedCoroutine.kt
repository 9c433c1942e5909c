/*
 * Handles an accept tap by saving consent with all three flags true, then tracking analytics and
 * emitting AcceptClicked only if saving succeeded.
 */
package app.hilt

import app.analytics.events.AnalyticsEvent
import com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel
import consent2.ConsentResult

class AcceptClickedCoroutine(
    private val viewModel: CookiesConsentViewModel,
) {
    suspend fun execute() {
        val result = viewModel.saveCookieConsent.saveConsent(true, true, true)
        if (result == ConsentResult.Success) {
            viewModel.consentStore.track(AnalyticsEvent.ClickedOnboardingBrands)
            viewModel.pendingEvents.emit(CookiesConsentEvent.AcceptClicked)
        }
        // Runs whether or not saving consent succeeded.
        viewModel.sdkPermissionsManager.setSdkAdvertiserIdCollection()
    }
}
