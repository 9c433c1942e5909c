/*
 * Loads stored consent when the view is created, fills the three toggles and footer flag from it,
 * then tracks that the consent screen was viewed.
 */
package app.consent.customisation

import app.analytics.events.AnalyticsEvent
import app.cookies.consent.CookiesConsentCustomisationResult
import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel

class OnViewCreatedCoroutine(
    private val viewModel: CookiesConsentCustomisationViewModel,
    private val shouldShowFooter: Boolean
) {
    suspend operator fun invoke() {
        // Only Success updates state; any other result leaves the earlier toggles and showFooter
        // untouched, yet the viewed event below is still tracked.
        when (val result = viewModel.getCookiesConsent()) {
            is CookiesConsentCustomisationResult.Success -> {
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    siteCustomisation = result.allowSiteCustomisation,
                    performance = result.allowAnalyticalPerformance,
                    advertising = result.allowPersonalisedAdvertising,
                    showFooter = shouldShowFooter
                )
            }
        }
        viewModel.tracker.track(AnalyticsEvent.CookiesConsentViewed)
    }
}
