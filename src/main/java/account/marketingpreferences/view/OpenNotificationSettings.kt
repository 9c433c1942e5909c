package account.marketingpreferences.view

import android.content.Intent
import android.provider.Settings

class OpenNotificationSettings(private val fragment: MarketingPreferencesFragment) : () -> Unit {
  override fun invoke() {
      // requireContext throws if the fragment is not attached when invoked. The app's own
      // notification settings (what MiscUtils.openAppNotificationSettings opens, MiscUtils being
      // left out of the build).
      fragment.startActivity(
          Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
              .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
  }
}
