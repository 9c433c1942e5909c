/*
 * Handles an advertising toggle: it tracks the click, copies the new value into the view model's
 * state, may save, then refreshes SDK advertiser ID collection.
 */
package app.consent.customisation

import app.analytics.events.AnalyticsEvent
import app.analytics.events.CookiesSetting
import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel

class OnAdvertisingToggledCoroutine(
    private val viewModel: CookiesConsentCustomisationViewModel,
    private val isEnabled: Boolean
) {
    suspend operator fun invoke() {

        viewModel.tracker.track(
            AnalyticsEvent.ClickedCookiesSettings(CookiesSetting.ADVERTISING, isEnabled)
        )

        viewModel.mutableState.value =
            viewModel.mutableState.value.copy(advertising = isEnabled)

        // With the footer hidden, each toggle is saved at once with no follow-up callback.
        if (!viewModel.mutableState.value.showFooter) {
            viewModel.savePreferences(null)
        }

        viewModel.sdkPermissionsManager.setSdkAdvertiserIdCollection()
    }
}
