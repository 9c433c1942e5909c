/*
 * Keeps every PreferencesStore value in one private SharedPreferences file, one key per value.
 * Each setter opens an editor, puts one key and commits synchronously, so a getter called right
 * afterwards sees the new value. Each getter supplies its own default for a key that was never
 * written: false, 0 or null, except isDoNotShareMyData, which falls back to isDoNotSellMyData.
 * There is no cached state; every call fetches the preferences object again through
 * getPreferences, so all methods share the file only through the context.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * Lint flags commit() in favour of apply(); the annotation silences that, because every setter
 * here uses commit.
 */
@SuppressLint("ApplySharedPref")
class SharedPreferencesStore(private val context: Context) : PreferencesStore {

    /**
     * commit() writes to disk on the calling thread before returning, and its boolean result is
     * discarded, so a failed write goes unreported here.
     */
    override fun setNotificationsPageSeen(value: Boolean) {
        getPreferences()
            .edit()
            .putBoolean("user_has_seen_notifications_page", value)
            .commit()
    }

    /**
     * Returns false until the page is first marked seen.
     */
    override fun hasSeenNotificationsPage(): Boolean {
        return getPreferences().getBoolean("user_has_seen_notifications_page", false)
    }

    /**
     * The Long is stored exactly as passed; no unit or conversion is applied here, and the getter
     * returns 0 before the first write.
     */
    override fun setAlertsLastResetDay(value: Long) {
        getPreferences()
            .edit()
            .putLong("alerts_last_reset_day", value)
            .commit()
    }

    override fun getAlertsLastResetDay(): Long {
        return getPreferences().getLong("alerts_last_reset_day", 0L)
    }

    /**
     * Stores the count exactly as given, with no bounds check; until the first write the getter
     * returns 0.
     */
    override fun setNewAlertsCount(value: Int) {
        getPreferences()
            .edit()
            .putInt("new_alerts_count", value)
            .commit()
    }

    override fun getNewAlertsCount(): Int {
        return getPreferences().getInt("new_alerts_count", 0)
    }

    override fun setNotificationOverlayLastDismissDay(value: Long) {
        getPreferences()
            .edit()
            .putLong("notification_overlay_last_dismiss_day", value)
            .commit()
    }

    override fun getNotificationOverlayLastDismissDay(): Long {
        return getPreferences().getLong("notification_overlay_last_dismiss_day", 0L)
    }

    /**
     * Passing null makes the SharedPreferences editor remove the key, so the getter then returns
     * its null default.
     */
    override fun setLastTransactionPaymentMethod(value: String?) {
        getPreferences()
            .edit()
            .putString("key_user_last_transaction_payment_method", value)
            .commit()
    }

    override fun getLastTransactionPaymentMethod(): String? {
        return getPreferences().getString("key_user_last_transaction_payment_method", null)
    }

    override fun setGuestUser(value: Boolean) {
        getPreferences()
            .edit()
            .putBoolean("is_guest_user", value)
            .commit()
    }

    override fun isGuestUser(): Boolean {
        return getPreferences().getBoolean("is_guest_user", false)
    }

    /**
     * Writes true and nothing else, so once a banner is closed it stays closed in storage.
     */
    override fun dismissDisclaimerInfoBanner() {
        getPreferences()
            .edit()
            .putBoolean("key_user_has_closed_disclaimer_info_banner", true)
            .commit()
    }

    override fun isDisclaimerInfoBannerClosed(): Boolean {
        return getPreferences().getBoolean("key_user_has_closed_disclaimer_info_banner", false)
    }

    override fun dismissUglInformationBanner() {
        getPreferences()
            .edit()
            .putBoolean("key_user_has_closed_ugl_information_banner", true)
            .commit()
    }

    override fun isUglInformationBannerClosed(): Boolean {
        return getPreferences().getBoolean("key_user_has_closed_ugl_information_banner", false)
    }

    override fun dismissProductRankingInformationBanner() {
        getPreferences()
            .edit()
            .putBoolean("key_user_has_closed_product_ranking_information_banner", true)
            .commit()
    }

    override fun isProductRankingInformationBannerClosed(): Boolean {
        return getPreferences().getBoolean("key_user_has_closed_product_ranking_information_banner", false)
    }

    /**
     * Reads as 0 until a consent version is first stored, so any stored version above 0 shows that
     * a choice has been saved.
     */
    override fun setGdprCookieConsentVersion(value: Int) {
        getPreferences()
            .edit()
            .putInt("gdpr_cookie_consent_version", value)
            .commit()
    }

    override fun getGdprCookieConsentVersion(): Int {
        return getPreferences().getInt("gdpr_cookie_consent_version", 0)
    }

    /**
     * Each GDPR flag reads as false until it is written, which means no consent until the user
     * explicitly grants it.
     */
    override fun setGdprAllowPersonalisedAdvertising(value: Boolean) {
        getPreferences()
            .edit()
            .putBoolean("gdpr_cookie_consent_allow_personalised_advertising", value)
            .commit()
    }

    override fun isGdprAllowPersonalisedAdvertising(): Boolean {
        return getPreferences().getBoolean("gdpr_cookie_consent_allow_personalised_advertising", false)
    }

    override fun setGdprAllowSiteCustomisation(value: Boolean) {
        getPreferences()
            .edit()
            .putBoolean("gdpr_cookie_consent_allow_site_customisation", value)
            .commit()
    }

    override fun isGdprAllowSiteCustomisation(): Boolean {
        return getPreferences().getBoolean("gdpr_cookie_consent_allow_site_customisation", false)
    }

    override fun setGdprAllowAnalyticalPerformance(value: Boolean) {
        getPreferences()
            .edit()
            .putBoolean("gdpr_cookie_consent_allow_analytical_performance", value)
            .commit()
    }

    override fun isGdprAllowAnalyticalPerformance(): Boolean {
        return getPreferences().getBoolean("gdpr_cookie_consent_allow_analytical_performance", false)
    }

    /**
     * Stored under the "ccpa_cookie_consent_version" key, and the getter reads the same key with a
     * default of 0.
     */
    override fun setGarteNixVersion(value: Int) {
        getPreferences()
            .edit()
            .putInt("ccpa_cookie_consent_version", value)
            .commit()
    }

    override fun getGarteNixVersion(): Int {
        return getPreferences().getInt("ccpa_cookie_consent_version", 0)
    }

    /**
     * Stored as a String, unlike the Int GDPR version; the getter returns null until this is first
     * called.
     */
    override fun setCcpaLatestCookieConsentVersion(value: String) {
        getPreferences()
            .edit()
            .putString("ccpa_latest_cookie_consent_version", value)
            .commit()
    }

    override fun getCcpaLatestCookieConsentVersion(): String? {
        return getPreferences().getString("ccpa_latest_cookie_consent_version", null)
    }

    override fun setCcpaDoNotSellMyData(value: Boolean) {
        getPreferences()
            .edit()
            .putBoolean("ccpa_cookie_consent_do_not_sell_my_data", value)
            .commit()
    }

    override fun isDoNotSellMyData(): Boolean {
        return getPreferences().getBoolean("ccpa_cookie_consent_do_not_sell_my_data", false)
    }

    override fun setDoNotShareMyData(value: Boolean) {
        getPreferences()
            .edit()
            .putBoolean("ccpa_cookie_consent_do_not_share_my_data", value)
            .commit()
    }

    /**
     * If the share key was never written, this returns the sell value instead: with sell set to
     * true and share unset, the result is true. Once setDoNotShareMyData(false) has run, it
     * returns false whatever the sell value is.
     */
    override fun isDoNotShareMyData(): Boolean {
        return getPreferences().getBoolean("ccpa_cookie_consent_do_not_share_my_data", isDoNotSellMyData())
    }

    /**
     * Runs two separate commits in order, first the guest flag set to false and then removal of
     * the payment-method key.
     */
    override fun resetUserState() {
        setGuestUser(false)
        setLastTransactionPaymentMethod(null)
    }

    /**
     * SharedPreferences keeps listeners only weakly, so the caller must hold its own reference or
     * the callbacks may stop arriving.
     */
    override fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getPreferences()
            .registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getPreferences()
            .unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Looks up the same named file in MODE_PRIVATE on every call; the platform caches the
     * instance, so all methods read and write one object.
     */
    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences("LystSharedPreferences", Context.MODE_PRIVATE)
    }

}
