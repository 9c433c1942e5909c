package account.marketingpreferences.view

import app.support.MiscUtils

class OpenNotificationSettings(private val fragment: MarketingPreferencesFragment) : () -> Unit {
  override fun invoke() {
      // requireContext throws if the fragment is not attached when invoked.
      MiscUtils.openAppNotificationSettings(fragment.requireContext())
  }
}
