/*
 * Handles the push permission outcome. It sends the grant and the stored email choice to the push
 * use case, then shows a snackbar on failure. On success it tracks the outcome and saves the email
 * preference in the background.
 */
package app.onboarding.marketingemails

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel
import kotlinx.coroutines.launch
import onboarding3.PushResult

internal suspend fun MarketingEmailsViewModel.onPushNotificationResult(isGranted: Boolean) {
    val result = updateMarketingPushUseCase(
        pushPreferenceChanged = isGranted,
        emailPreferenceChanged = _uiState.value.allowEmails
    )
    _uiState.value = _uiState.value.copy(isLoading = false)
    when (result) {
        PushResult.PushUnchanged -> {
            eventChannel.emit(
                ZaltaZoEvent.SnackbarError(
                    strings.getString(R.string.error_no_internet)
                )
            )
            return
        }

        PushResult.PushDisabled -> {
            eventChannel.emit(
                ZaltaZoEvent.SnackbarError(
                    strings.getString(R.string.error_generic)
                )
            )
            return
        }
        // PushEnabled is handled the same way whether permission was granted or denied. Only
        // isGranted picks the analytics event, and it is passed on as pushEnabled.
        PushResult.PushEnabled -> {
          if (isGranted) {
              analyticsManager.track(AnalyticsEvent.ClickedSaleHeader)
          } else {
              analyticsManager.track(AnalyticsEvent.PushNotificationsDenied)
          }
          val allow = _uiState.value.allowEmails
          // This starts a second save through onPreferenceSelected, which sets loading again and
          // can show its own snackbar.
          viewModelScope.launch(ioDispatcher) {
              onPreferenceSelected(allow, isGranted)
          }
        }
    }
}
