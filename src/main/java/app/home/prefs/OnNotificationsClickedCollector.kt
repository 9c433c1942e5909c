/*
 * Handles a notification icon click: it first tracks the click with the given value, then emits
 * the event that opens notifications.
 */
package app.home.prefs

import app.analytics.events.AnalyticsEvent
import com.dalterel.home.view.viewmodel.HomeViewModel

class OnNotificationsClickedCollector(
    private val viewModel: HomeViewModel,
    private val value: String
) {
    public suspend fun invoke() {
        viewModel.analytics.track(AnalyticsEvent.ClickedNotificationIcon(value))
        viewModel.eventFlow.emit(HomeEvent.OpenNotifications)
    }
}
