package app.onboarding.marketingemails

import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel
import onboarding.ZaltaZoScreenType

/**
 * Sets the toggles that match the screen type. It only ever sets flags to true; fields not named
 * keep their previous values.
 */
private suspend fun MarketingEmailsViewModel.onCreate(screenType: ZaltaZoScreenType) {
    when (screenType) {
        ZaltaZoScreenType.EMAIL_ONLY -> {
            _uiState.value = _uiState.value.copy(
                showEmailPermission = true,
                title = strings.getString(R.string.marketing_preference_header)
            )
        }
        ZaltaZoScreenType.PUSH_ONLY -> {
            _uiState.value = _uiState.value.copy(
                showPushPermission = true,
                title = strings.getString(R.string.marketing_preference_header)
            )
        }
        // Both flags are set, so a later email choice leads on to the push permission request.
        ZaltaZoScreenType.EMAIL_AND_PUSH -> {
            _uiState.value = _uiState.value.copy(
                showPushPermission = true,
                showEmailPermission = true,
                title = strings.getString(R.string.marketing_preference_header)
            )
        }
    }
    // Runs after every branch, so loading ends for every screen type before the view is tracked.
    _uiState.value = _uiState.value.copy(isLoading = false)
    analyticsManager.track(
        AnalyticsEvent.MarketingEmailsScreenViewed
    )
}
