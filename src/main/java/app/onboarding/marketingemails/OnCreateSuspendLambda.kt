/*
 * Sets the marketing screen's starting UI state from the screen type when the screen is created.
 * The type decides which permission sections are shown, and every shown type also sets the same
 * header title. Loading is cleared for every type, and a screen-viewed analytics event is sent
 * last.
 */
package app.onboarding.marketingemails

import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel
import onboarding.ZaltaZoScreenType

internal suspend fun MarketingEmailsViewModel.onCreate(screenType: ZaltaZoScreenType) {
    when (screenType) {
        ZaltaZoScreenType.EMAIL -> {
            _uiState.value = _uiState.value.copy(
                showEmailPermission = true,
                title = strings.getString(R.string.marketing_preference_header)
            )
        }
        ZaltaZoScreenType.PUSH -> {
            _uiState.value = _uiState.value.copy(
                showPushPermission = true,
                title = strings.getString(R.string.marketing_preference_header)
            )
        }
        // BOTH turns on both sections. Because showPushPermission is then true, later email allow
        // or deny clicks emit the push request instead of saving right away.
        ZaltaZoScreenType.BOTH -> {
            _uiState.value = _uiState.value.copy(
                showPushPermission = true,
                showEmailPermission = true,
                title = strings.getString(R.string.marketing_preference_header)
            )
        }
        // The step filter adds no marketing step for NONE, so this screen never gets it.
        ZaltaZoScreenType.NONE -> Unit
    }
    // This runs after the when, so NONE also ends with loading off.
    _uiState.value = _uiState.value.copy(isLoading = false)
    analyticsManager.track(
        AnalyticsEvent.MarketingEmailsScreenViewed
    )
}
