/*
 * Handles the site customisation toggle: it tracks the click under SITE_CUSTOMIZATION, copies the
 * value into state, and saves with no callback when the footer is hidden.
 */
package app.consent.customisation

import app.analytics.events.AnalyticsEvent
import app.analytics.events.CookiesSetting
import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel

class OnSiteCustomisationToggledCoroutine(
    private val viewModel: CookiesConsentCustomisationViewModel,
    private val isEnabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.tracker.track(AnalyticsEvent.ClickedCookiesSettings(CookiesSetting.SITE_CUSTOMIZATION, isEnabled))

        viewModel.mutableState.value =
            viewModel.mutableState.value.copy(siteCustomisation = isEnabled)

        // Reads state after the copy above, which leaves showFooter unchanged.
        if (!viewModel.mutableState.value.showFooter) {
            viewModel.savePreferences(null)
        }
    }
}
