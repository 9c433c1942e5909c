/*
 * Fetches the notification count and, on success, updates the overlay flag, banner visibility,
 * bell highlight and cleared flag; any other result changes nothing.
 */
package app.home.prefs

import com.dalterel.home.view.viewmodel.HomeViewModel
import notifications.GetNotificationsCountUseCaseDefault
import notifications.NotificationsCountResult

class RefreshNotificationsCountCollector(
    private val viewModel: HomeViewModel
) {
    public suspend fun invoke() {
        val result = (viewModel.remoteConfig as GetNotificationsCountUseCaseDefault).invoke()
        if (result is NotificationsCountResult.Success) {
            val hasNotifications = result.notificationsCount > 0
            // True only when the count is above zero and the overlay has not been dismissed: a
            // count of 3 with no dismissal gives true, and a count of 0 gives false.
            viewModel.shouldShowCookieConsent =
                hasNotifications && !viewModel.hasDismissedNotificationOverlay.invoke()
            viewModel.updateCookieBannerVisibility()
            if (hasNotifications) {
                viewModel.setNotificationBellHighlighted(true)
            } else {
                viewModel.resetNotificationBellHighlight()
            }
            viewModel.notificationsCleared = !hasNotifications
        }
    }
}
