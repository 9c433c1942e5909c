/*
 * Saves the email marketing choice through the preference use case. The result then becomes either
 * a snackbar error or an analytics update.
 */
package app.onboarding.marketingemails

import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel
import onboarding3.PreferenceResult

// pushEnabled is null when no push permission result was involved
internal suspend fun MarketingEmailsViewModel.onPreferenceSelected(allowEmails: Boolean, pushEnabled: Boolean?) {
    // Loading is shown only around the use case call. It is cleared before the result is handled,
    // so snackbars appear with loading already off.
    _uiState.value = _uiState.value.copy(isLoading = true)
    val result = updateMarketingPreferenceUseCase(allowEmails)
    _uiState.value = _uiState.value.copy(isLoading = false)
    when (result) {
        PreferenceResult.Unknown -> {
            eventChannel.emit(
                ZaltaZoEvent.SnackbarError(
                    strings.getString(R.string.error_no_internet)
                )
            )
        }
        PreferenceResult.Disabled -> {
            eventChannel.emit(
                ZaltaZoEvent.SnackbarError(
                    strings.getString(R.string.error_generic)
                )
            )
        }
        PreferenceResult.Enabled -> {
            // For example, on an email-only screen an allow click gives (true, null). The event
            // then carries pushEnabled null and allowEmails true.
            analyticsManager.track(AnalyticsEvent.MarketingPreferencesUpdated(pushEnabled, allowEmails))
        }
    }
}
