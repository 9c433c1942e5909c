/*
 * Events the cookie consent screen emits, where ShowOpenLinkError carries ready-made dialog title,
 * message and button text.
 */
package app.hilt

sealed class CookiesConsentEvent {
    object AcceptClicked : CookiesConsentEvent()

    object ReadMoreClicked : CookiesConsentEvent()

    object CustomiseClicked : CookiesConsentEvent()

    data class ShowOpenLinkError(
        val title: String,
        val message: String,
        val positiveButton: String,
    ) : CookiesConsentEvent()
}
