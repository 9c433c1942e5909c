/*
 * Two cases carry data, a URL or a dialog's title, message and button text; the other three are
 * singletons.
 */
package app.ui

/** One-off effects of the legal info screen. */
sealed class LegalInfoEvent {
    data class OpenUrl(val url: String) : LegalInfoEvent()
    object OpenLicenses : LegalInfoEvent()
    object ShowCookieConsentDialog : LegalInfoEvent()
    object ShowCookiePreferences : LegalInfoEvent()
    data class ShowDialog(val title: String, val message: String, val positiveButton: String) : LegalInfoEvent()
}
