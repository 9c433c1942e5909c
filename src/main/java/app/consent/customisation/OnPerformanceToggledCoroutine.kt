/*
 * Handles the performance toggle, which is tracked under the ANALYTICS setting: it records the
 * click, copies the value into state and saves right away, with no callback, when the footer is
 * hidden.
 */
package app.consent.customisation

import app.analytics.events.AnalyticsEvent
import app.analytics.events.CookiesSetting
import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel

class OnPerformanceToggledCoroutine(
    private val viewModel: CookiesConsentCustomisationViewModel,
    private val isEnabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.tracker.track(AnalyticsEvent.ClickedCookiesSettings(CookiesSetting.ANALYTICS, isEnabled))

        viewModel.mutableState.value = viewModel.mutableState.value.copy(performance = isEnabled)

        if (!viewModel.mutableState.value.showFooter) {
            viewModel.savePreferences(null)
        }
    }
}
