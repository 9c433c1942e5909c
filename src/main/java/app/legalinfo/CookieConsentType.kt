/*
 * Outcome of deciding which cookie consent regime applies to the user.
 */
package app.legalinfo

sealed class CookieConsentType {
    object Granted : CookieConsentType()
    object Unknown : CookieConsentType()
    object NotRequired : CookieConsentType()
}
