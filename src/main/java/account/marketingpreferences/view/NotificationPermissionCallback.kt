package account.marketingpreferences.view

import android.os.Build

/**
 * Wraps a permission result so the callback gets the effective notification state, not only the
 * grant.
 */
class NotificationPermissionCallback(
    private val fragment: MarketingPreferencesFragment,
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        // Below API 33 the fragment's own notification check decides instead of the granted flag.
        val result = if (Build.VERSION.SDK_INT < 33) {
            fragment.notificationsEnabled()
        } else {
            isGranted
        }
        callback(result)
    }
}
