/*
 * Handles the email allow button. It stores true as the email choice, then requests push
 * permission if the push section is shown, or else saves in the background.
 */
package app.onboarding.marketingemails

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel
import kotlinx.coroutines.launch

internal suspend fun MarketingEmailsViewModel.onEmailAllowClicked() {
    analyticsManager.track(
        AnalyticsEvent.MarketingEmailsAllowClicked
    )
    _uiState.value = _uiState.value.copy(allowEmails = true)
    when {
        _uiState.value.showPushPermission -> {
            eventChannel.emit(ZaltaZoEvent.PushPermissionRequest)
        }
        else -> {
            // The value is read before the launch, so the coroutine saves this click's value.
            val allow = _uiState.value.allowEmails
            viewModelScope.launch(ioDispatcher) {
                onPreferenceSelected(allow, null)
            }
        }
    }
}
