package notifications

import app.feeds.ResetAction
import app.prefs.PreferencesStore
import app.util2.TimeSource

/**
 * Dismisses the notifications overlay for the rest of the day: stores the current day, which
 * SameDayResetCheck compares against.
 */
class StoreCurrentDayAction(
    private val preferences: PreferencesStore,
    private val timeProvider: TimeSource
) : ResetAction {

    override operator fun invoke() {
        preferences.setNotificationOverlayLastDismissDay(currentDay(timeProvider))
    }
}
