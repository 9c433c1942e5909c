package notificationscount

import app.prefs.PreferencesStore
import app.util2.TimeSource
import counters.NotificationsCounter
import notifications.MILLIS_PER_DAY
import notifications.NotificationsCountResult

/**
 * Keeps the new-alerts count of the current day in the preferences. A failed read falls back to
 * the count stored today; on another day it is an Error.
 */
class NotificationsCountRepository(
    private val source: NotificationsCountSource,
    private val preferences: PreferencesStore,
    private val timeProvider: TimeSource
) : NotificationsCounter {
    suspend fun getNotificationsCount(): NotificationsCountResult {
        val today = timeProvider.currentTimeMillis() / MILLIS_PER_DAY
        val count = source.getUnseenCount()
        if (count == null) {
            return if (preferences.getAlertsLastResetDay() == today) {
                NotificationsCountResult.Success(preferences.getNewAlertsCount())
            } else {
                NotificationsCountResult.Error
            }
        }
        preferences.setAlertsLastResetDay(today)
        preferences.setNewAlertsCount(count)
        return NotificationsCountResult.Success(count)
    }

    /** The notifications page was seen: no new alerts are left for today. */
    override fun resetNotificationUnseenCounter() = preferences.setNewAlertsCount(0)
}
