/*
 * Declares persisted user flags, counters and consent choices as setter and getter pairs, so
 * callers never handle storage keys themselves. The shown implementation, SharedPreferencesStore,
 * maps each pair onto one key in a single preferences file. The listener methods let callers react
 * when any of those keys change.
 */
package app.prefs

import android.content.SharedPreferences

interface PreferencesStore {

    fun setNotificationsPageSeen(value: Boolean)
    fun hasSeenNotificationsPage(): Boolean

    fun setAlertsLastResetDay(value: Long)
    fun getAlertsLastResetDay(): Long

    fun setNewAlertsCount(value: Int)
    fun getNewAlertsCount(): Int

    fun setNotificationOverlayLastDismissDay(value: Long)
    fun getNotificationOverlayLastDismissDay(): Long

    fun setLastTransactionPaymentMethod(value: String?)
    fun getLastTransactionPaymentMethod(): String?

    fun setGuestUser(value: Boolean)
    fun isGuestUser(): Boolean

    /**
     * The three dismiss calls are one-way: each writes true, and this interface has no call that
     * reopens a banner.
     */
    fun dismissDisclaimerInfoBanner()
    fun isDisclaimerInfoBannerClosed(): Boolean

    fun dismissUglInformationBanner()
    fun isUglInformationBannerClosed(): Boolean

    fun dismissProductRankingInformationBanner()
    fun isProductRankingInformationBannerClosed(): Boolean

    fun setGdprCookieConsentVersion(value: Int)
    fun getGdprCookieConsentVersion(): Int

    fun setGdprAllowPersonalisedAdvertising(value: Boolean)
    fun isGdprAllowPersonalisedAdvertising(): Boolean
    fun setGdprAllowSiteCustomisation(value: Boolean)
    fun isGdprAllowSiteCustomisation(): Boolean
    fun setGdprAllowAnalyticalPerformance(value: Boolean)
    fun isGdprAllowAnalyticalPerformance(): Boolean

    fun setGarteNixVersion(value: Int)
    fun getGarteNixVersion(): Int

    /**
     * The setter takes a non-null String, while the getter returns null if no version has ever
     * been stored.
     */
    fun setCcpaLatestCookieConsentVersion(value: String)
    fun getCcpaLatestCookieConsentVersion(): String?

    fun setCcpaDoNotSellMyData(value: Boolean)
    fun isDoNotSellMyData(): Boolean

    fun setDoNotShareMyData(value: Boolean)
    fun isDoNotShareMyData(): Boolean

    /**
     * In SharedPreferencesStore this resets only the guest flag and the last payment method;
     * banner and consent values survive.
     */
    fun resetUserState()

    /**
     * Registered listeners are told about changes to any key in the backing file, not only the
     * keys this store writes.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
}
