package notifications

import app.prefs.PreferencesStore
import app.util2.TimeSource

/**
 * True when the notifications overlay was dismissed on the current day. Days are whole days since
 * the epoch, the unit StoreCurrentDayAction stores.
 */
class SameDayResetCheck(
    private val preferences: PreferencesStore,
    private val timeProvider: TimeSource
) : ResetDueCheck {

    override operator fun invoke(): Boolean =
        preferences.getNotificationOverlayLastDismissDay() == currentDay(timeProvider)
}

internal const val MILLIS_PER_DAY = 24L * 60 * 60 * 1000

internal fun currentDay(timeProvider: TimeSource): Long = timeProvider.currentTimeMillis() / MILLIS_PER_DAY
